/*
 * Robolectric tests that open screens from HomeActivity's menu and check what they show. They
 * cover the 114 Quran chapters, a chapter's verses with English beside Arabic, and matching line
 * counts in every chapter's files. They also check the 99 names with their meanings, and that a
 * wallpaper can be set and shared as a PNG file on external storage.
 */
package melrarel.com.islamicprayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import melrarel.com.islamicprayer.data.NamesData;
import melrarel.com.islamicprayer.quran.QuranDetailFragment;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Test
    public void quranChapterShowsItsVersesEnglishBesideArabic() {
        HomeActivity activity = Screens.launch();
        Screens.open(activity, Screens.QURAN);
        // The chapter list has 114 rows.
        assertEquals(114, Screens.list(activity).getCount());
        assertEquals("Al-Fatihah", Screens.text(Screens.row(activity, 0), R.id.txtTitleEng));

        // Opening the first chapter sets the title to its name and lists its 7 verses.
        Screens.click(activity, 0);
        assertEquals("Al-Fatihah", activity.getActionBar().getTitle());
        assertEquals(7, Screens.list(activity).getCount());
        View first = Screens.row(activity, 0);
        assertEquals("In the name of Allah, the Entirely Merciful, the Especially Merciful", Screens.text(first, R.id.txtTitleEng));
        // Only the start of the Arabic is compared.
        assertTrue(Screens.text(first, R.id.txtTitleArabic).startsWith("بِسۡمِ ٱلل"));

        // every chapter has as many English lines as Arabic ones, the longest read whole
        QuranDetailFragment detail = (QuranDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Chapter 2's English file gives 286 lines, the most of any chapter, so a full read is
        // checked.
        assertEquals(286, detail.readFileData("eng/002TEN.txt").size());
        for (int n = 1; n <= 114; n++) {
            // For example, n = 2 gives "002", which reads "arb/002.txt" and "eng/002TEN.txt".
            String nnn = String.format("%03d", n);
            int verses = detail.readFileData("arb/" + nnn + ".txt").size();
            // The padded number is the failure message, so a failure names its chapter.
            assertTrue(nnn, verses >= 3);
            assertEquals(nnn, verses, detail.readFileData("eng/" + nnn + "TEN.txt").size());
        }
    }

    @Test
    public void namesListsTheNinetyNineWithTheirMeanings() {
        HomeActivity activity = Screens.launch();
        Screens.open(activity, Screens.NAMES);
        assertEquals("Names", activity.getActionBar().getTitle());
        assertEquals(99, Screens.list(activity).getCount());
        View last = Screens.row(activity, 98);
        // Row 98 is numbered "99.  " because rows count from position + 1.
        assertEquals("99.  ", Screens.text(last, R.id.tvIndex));
        assertEquals(NamesData.getTitleEnglish().get(98), Screens.text(last, R.id.txtTitleEng));
        assertEquals(NamesData.getMeaning().get(98), Screens.text(last, R.id.txtTitleArabic));
    }

    @Test
    public void wallpaperSetsAndSharesAsPng() throws Exception {
        HomeActivity activity = Screens.launch();
        Screens.open(activity, Screens.WALLPAPER);
        assertEquals(5, Screens.list(activity).getCount());

        // Picks the second wallpaper in the list.
        Screens.click(activity, 1);
        activity.findViewById(R.id.btnSetWall).performClick();
        assertEquals("Set as wallpaper successfully!!!", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnSare).performClick();
        // Sharing writes the image to this file before starting the chooser.
        File file = new File(Environment.getExternalStorageDirectory(), "Islamic app/wallpaper.png");
        byte[] signature = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            in.read(signature);
        }
        // These are the first four bytes of the PNG signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, signature);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
