/*
 * Settings screen as a support-library fragment: it inflates its layout, shows the saved ringtone
 * and calculation method by indexing C.RINGTONE_NAME and C.CALCULATION_METHODS_STRING with the
 * stored indexes, and wires click handlers on its rows. The rate and share rows launch intents
 * built from the app's package name. The test row schedules a one-shot broadcast to AlarmReceiver.
 * The ringtone and method rows open single-choice dialogs whose handlers share the fields index,
 * selCalcMethod and mediaPlayer with the click that opened them, so each row click resets its
 * field before the dialog's OK button reads it.
 */
package melrarel.com.islamicprayer;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.androidquery.AQuery;

import java.util.Locale;

import melrarel.com.islamicprayer.alarm.AlarmReceiver;
import melrarel.com.islamicprayer.data.AppSettings;
import melrarel.com.islamicprayer.utils.Utils;

public class SettingsActivity extends Fragment {

    /**
     * Wraps the root view; the dialog OK handlers use it later to refresh the row labels after
     * saving.
     */
    private AQuery aq;
    /**
     * Current ringtone preview, kept across picks so the next pick can release it and the dialog
     * buttons can stop it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Pending calculation method choice, written by item clicks and read only by the OK button.
     */
    private int selCalcMethod;
    /**
     * Pending ringtone choice, written by a successful preview and saved only by the OK button.
     */
    private int index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_settings, container, false);
        aq = new AQuery(rootView);

        // The saved indexes are used directly as array positions, so they must stay within the
        // arrays' bounds.
        aq.id(R.id.txtRingtone).text(C.RINGTONE_NAME[AppSettings.getSelectedRingtoneIndex(getActivity())]);
        aq.id(R.id.txtCalcMethod).text(C.CALCULATION_METHODS_STRING[AppSettings.getCalcMethodIndex(getActivity())]);


        aq.id(R.id.layoutRate).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme opens the store listing for this app's own package name.
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        });

        aq.id(R.id.layoutShare).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with a text MIME type lets the user pick any app that accepts text;
                // the message carries the store link for this package.
                Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
                txtIntent.setType("text/*");
                String shareMsg = "Please Download this Awesome App from Google Play here: https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMsg);
                startActivity(txtIntent);
            }
        });

        aq.id(R.id.layoutTestAdan).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast carries msg, time and index extras; index is -1 for this test.
                Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                intent.putExtra("msg", "Test Adan at " + Utils.getTimeShort());
                intent.putExtra("time", Utils.getTimeShort());
                intent.putExtra("index", -1);

                // Request code 0 with FLAG_UPDATE_CURRENT makes repeated taps reuse one
                // PendingIntent and replace its extras, and setting an alarm on the same
                // PendingIntent cancels the earlier one, so only the latest test stays pending.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP fires at wall-clock time now plus 1000 ms and wakes the device if it
                // is asleep.
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, pendingIntent);
                Toast.makeText(getActivity(), "Test Adan will be shown after 2 sec.", Toast.LENGTH_SHORT).show();
            }
        });

        aq.id(R.id.layoutRingtone).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start from the saved choice so OK without a new pick keeps it
                index = AppSettings.getSelectedRingtoneIndex(getActivity());
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.ringtone)
                        .setSingleChoiceItems(C.RINGTONE_NAME, AppSettings.getSelectedRingtoneIndex(getActivity()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Release the previous preview before creating the next, so two
                                    // picks never play at once and no player is left behind.
                                    if (mediaPlayer != null) {
                                        mediaPlayer.release();
                                    }
                                    // Item 0 previews the system default ringtone; any other
                                    // position plays the raw resource at the same position in
                                    // C.RINGTONES, so that array must line up with
                                    // C.RINGTONE_NAME. For example, tapping item 2 plays
                                    // C.RINGTONES[2] and sets index to 2.
                                    if (which == 0) {
                                        mediaPlayer = MediaPlayer.create(getActivity(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                                    } else {
                                        mediaPlayer = MediaPlayer.create(getActivity(), C.RINGTONES[which]);
                                    }
                                    // index is updated only after start returns; any exception,
                                    // such as create returning null, is swallowed and leaves index
                                    // at its previous pick.
                                    mediaPlayer.start();
                                    index = which;
                                } catch (Exception ex) {
                                }
                            }
                        })
                        .setPositiveButton(getString(R.string.Ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // Stops the preview so it does not keep sounding after the dialog
                                // closes.
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                }
                                dialog.dismiss();
                                if (which == 0) {
                                    Locale.getDefault().getLanguage();
                                }
                                // Saves the pending index, then reads it back for the label so the
                                // text shows what was stored.
                                AppSettings.setSelectedRingtoneIndex(getActivity(), index);
                                aq.id(R.id.txtRingtone).text(C.RINGTONE_NAME[AppSettings.getSelectedRingtoneIndex(getActivity())]);
                            }

                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only stops the preview; index may have changed but
                                // nothing is saved, and the next opening resets it from settings.
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                }
                                dialog.dismiss();

                            }
                        });

                AlertDialog mdialog = dialog.create();
                mdialog.show();
            }
        });

        aq.id(R.id.layoutCalcMethod).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start from the saved choice so OK without a new pick keeps it
                selCalcMethod = AppSettings.getCalcMethodIndex(getActivity());
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.calc_method)
                        .setSingleChoiceItems(C.CALCULATION_METHODS_STRING, AppSettings.getCalcMethodIndex(getActivity()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only records the highlighted item; no preview is played for
                                // methods.
                                selCalcMethod = which;
                            }
                        })
                        .setPositiveButton(getString(R.string.Ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // Persists the choice and rereads it for the label, as the
                                // ringtone dialog does.
                                AppSettings.setCalcMethodIndex(getActivity(), selCalcMethod);
                                aq.id(R.id.txtCalcMethod).text(C.CALCULATION_METHODS_STRING[AppSettings.getCalcMethodIndex(getActivity())]);
                            }

                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            // AlertDialog buttons dismiss the dialog on their own, so cancel needs
                            // no code and leaves the saved method unchanged.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                AlertDialog mdialog = dialog.create();
                mdialog.show();
            }
        });

        // The banner ad is placed inside the layout's addLayout container.
        LinearLayout addLayout = (LinearLayout) aq.id(R.id.addLayout).getView();
        Utils.showBannerAd(addLayout, getActivity());
        return rootView;
    }
}
