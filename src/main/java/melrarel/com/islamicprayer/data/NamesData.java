/*
 * Holds two parallel, fixed lists of text that the static initializer fills once, when the class
 * is first used, and that are then only read through two static getters. Position i in the title
 * list belongs with position i in the description list, so a caller shows a pair by reading the
 * same index from both. Both lists hold 99 entries after initialization, and nothing in the class
 * adds, removes or reorders them later.
 */
package melrarel.com.islamicprayer.data;

import java.util.ArrayList;

/**
 * Has only static members; no instance is needed, and every caller sees the same two lists.
 */
public class NamesData {

    /**
     * Titles in display order; an entry's position is the key that links it to its description.
     */
    private static ArrayList<String> namesTitleEnglish = new ArrayList<String>();
    /**
     * Descriptions, kept in the same order as the titles so that equal positions form one pair.
     */
    private static ArrayList<String> namesDescription = new ArrayList<String>();


    /**
     * Returns the shared list itself, not a copy, so a caller that edits it changes what every
     * later caller sees and can break the pairing with the descriptions.
     */
    public static ArrayList<String> getTitleEnglish() {
        return namesTitleEnglish;
    }


    /**
     * Follows the same shared-reference rule as the title getter; index i here describes title i,
     * so index 0 goes with Ar-Rahman.
     */
    public static ArrayList<String> getMeaning() {
        return namesDescription;
    }

    static {

        // Titles are appended in order, so this first add lands at index 0; moving or inserting a
        // line shifts every later title away from its description.
        namesTitleEnglish.add("Ar-Rahman");
        namesTitleEnglish.add("Ar-Rahim");
        namesTitleEnglish.add("Al-Malik");
        namesTitleEnglish.add("Al-Quddus");
        namesTitleEnglish.add("As-Salaam");
        namesTitleEnglish.add("Al-Mu’min");
        namesTitleEnglish.add("Al-Muhaymin");
        namesTitleEnglish.add("Al-Aziz");
        namesTitleEnglish.add("Al-Jabbar");
        namesTitleEnglish.add("Al-Mutakabbir");
        // Index 10, shown with the description at index 10, "The Creator".
        namesTitleEnglish.add("Al-Khaliq");
        namesTitleEnglish.add("Al-Bari’");
        namesTitleEnglish.add("Al-Musawwir");
        namesTitleEnglish.add("Al-Ghaffar");
        namesTitleEnglish.add("Al-Qahhar");
        namesTitleEnglish.add("Al-Wahhab");
        namesTitleEnglish.add("Ar-Razzaq");
        namesTitleEnglish.add("Al-Fattah");
        namesTitleEnglish.add("Al-Alim");
        namesTitleEnglish.add("Al-Qabid");
        // Index 20, paired with "The Expander, The Munificent".
        namesTitleEnglish.add("Al-Basit");
        namesTitleEnglish.add("Al-Khafid");
        namesTitleEnglish.add("Ar-Rafi‘e");
        namesTitleEnglish.add("Al-Mu‘ezz");
        namesTitleEnglish.add("Al-Mudhell");
        namesTitleEnglish.add("As-Sami‘e");
        namesTitleEnglish.add("Al-Basir");
        namesTitleEnglish.add("Al-Hakam");
        namesTitleEnglish.add("Al-`Adl");
        namesTitleEnglish.add("Al-Lateef");
        // Index 30; its description is the 31st add in the second block, "The All Aware".
        namesTitleEnglish.add("Al-Khabeer");
        namesTitleEnglish.add("Al-Haleem");
        namesTitleEnglish.add("Al-Azeem");
        namesTitleEnglish.add("Al-Ghafoor");
        namesTitleEnglish.add("Ash-Shakoor");
        namesTitleEnglish.add("Al-Aliyy");
        namesTitleEnglish.add("Al-Kabeer");
        namesTitleEnglish.add("Al-Hafeez");
        namesTitleEnglish.add("Al-Muqeet");
        namesTitleEnglish.add("Al-Hasib");
        namesTitleEnglish.add("Al-Jaleel");
        namesTitleEnglish.add("Al-Karim");
        namesTitleEnglish.add("Ar-Raqib");
        namesTitleEnglish.add("Al-Mujib");
        namesTitleEnglish.add("Al-Wasse‘e");
        namesTitleEnglish.add("Al-Hakeem");
        namesTitleEnglish.add("Al-Wadud");
        namesTitleEnglish.add("Al-Majeed");
        namesTitleEnglish.add("Al-Ba’ith");
        namesTitleEnglish.add("Ash-Shaheed");
        // Index 50, the middle of the 99 titles, paired with "The Truth, The Real".
        namesTitleEnglish.add("Al-Haqq");
        namesTitleEnglish.add("Al-Wakeel");
        namesTitleEnglish.add("Al-Qawee");
        namesTitleEnglish.add("Al-Mateen");
        namesTitleEnglish.add("Al-Walee");
        namesTitleEnglish.add("Al-Hamid");
        namesTitleEnglish.add("Al-Muhsi");
        namesTitleEnglish.add("Al-Mubdi’");
        namesTitleEnglish.add("Al-Mu‘id");
        namesTitleEnglish.add("Al-Muhyi");
        // Index 60, paired with "The Bringer of Death, The Destroyer".
        namesTitleEnglish.add("Al-Mumit");
        namesTitleEnglish.add("Al-Hayy");
        namesTitleEnglish.add("Al-Qayyum");
        namesTitleEnglish.add("Al-Wajid");
        namesTitleEnglish.add("Al-Majid");
        // Index 65 and the next line, index 66, both have descriptions that begin "The One", so a
        // lookup must go by index, not by description text.
        namesTitleEnglish.add("Al-Wahid");
        namesTitleEnglish.add("Al-Ahad");
        namesTitleEnglish.add("As-Samad");
        namesTitleEnglish.add("Al-Qadir");
        namesTitleEnglish.add("Al-Muqtadir");
        // Index 70, paired with "The Expediter, He Who Brings Forward".
        namesTitleEnglish.add("Al-Muqaddim");
        namesTitleEnglish.add("Al-Mu’akhir");
        namesTitleEnglish.add("Al-Awwal");
        namesTitleEnglish.add("Al-Akhir");
        namesTitleEnglish.add("Az-Zahir");
        namesTitleEnglish.add("Al-Batin");
        namesTitleEnglish.add("Al-Waali");
        namesTitleEnglish.add("Al-Muta’ali");
        namesTitleEnglish.add("Al-Barr");
        namesTitleEnglish.add("At-Tawwab");
        namesTitleEnglish.add("Al-Muntaqim");
        namesTitleEnglish.add("Al-‘Afuww");
        namesTitleEnglish.add("Ar-Ra’uf");
        // Index 83; although it is longer than most titles it is still one entry, paired with "The
        // Owner of All Sovereignty".
        namesTitleEnglish.add("Malik-al-Mulk");
        // Index 84, a single entry despite its hyphenated words, paired with "The Lord of Majesty
        // and Generosity".
        namesTitleEnglish.add("Dhu-al-Jalaliwa-al-Ikram");
        namesTitleEnglish.add("Al-Muqsit");
        namesTitleEnglish.add("Al-Jami‘e");
        namesTitleEnglish.add("Al-Ghani");
        namesTitleEnglish.add("Al-Mughni");
        namesTitleEnglish.add("Al-Mani’e");
        namesTitleEnglish.add("Ad-Darr");
        namesTitleEnglish.add("An-Nafi‘e");
        namesTitleEnglish.add("An-Nur");
        // Index 93; its description, "The Guide", is also how the description at index 97 begins.
        namesTitleEnglish.add("Al-Hadi");
        namesTitleEnglish.add("Al-Badi");
        namesTitleEnglish.add("Al-Baqi");
        namesTitleEnglish.add("Al-Warith");
        namesTitleEnglish.add("Ar-Rashid");
        // The last title, index 98; the list ends here with 99 entries, matching the number of
        // descriptions.
        namesTitleEnglish.add("As-Sabur");

        // Descriptions are added only after all titles; this first one is index 0 and belongs to
        // Ar-Rahman, and each later add follows the same position rule.
        namesDescription.add("The All Beneficent, The Most Merciful in Essence, The Compassionate, The Most Gracious");
        namesDescription.add("The Most Merciful, The Most Merciful in Actions");
        namesDescription.add("The King, The Sovereign, The True and Ultimate King");
        namesDescription.add("The Most Holy, The Most Pure, The Most Perfect");
        namesDescription.add("The Peace and Blessing, The Source of Peace and Safety, The Most Perfect");
        namesDescription.add("The Guarantor, The Self Affirming, The Granter of Security, The Affirmer of Truth");
        namesDescription.add("The Guardian, The Preserver, The Overseeing Protector");
        namesDescription.add(" The Almighty, The Self Sufficient, The Most Honorable");
        namesDescription.add("The Powerful, The Irresistible, The Compeller, The Most Lofty, The Restorer/Improver of Affairs");
        namesDescription.add("The Tremendous");
        // Index 10, the text shown for Al-Khaliq.
        namesDescription.add("The Creator");
        namesDescription.add("The Rightful");
        namesDescription.add("The Fashioner of Forms");
        namesDescription.add("The Ever Forgiving");
        namesDescription.add("The All Compelling Subduer");
        namesDescription.add("The Bestower");
        namesDescription.add("The Ever Providing");
        namesDescription.add("The Opener, The Victory Giver");
        namesDescription.add("The All Knowing, The Omniscient");
        namesDescription.add("The Restrainer, The Straightener");
        // Index 20, the text shown for Al-Basit.
        namesDescription.add("The Expander, The Munificent");
        namesDescription.add("The Abaser");
        namesDescription.add("The Exalter");
        namesDescription.add("The Giver of Honour");
        namesDescription.add("The Giver of Dishonour");
        namesDescription.add("The All Hearing");
        namesDescription.add("The All Seeing");
        namesDescription.add("The Judge, The Arbitrator");
        namesDescription.add("The Utterly Just");
        namesDescription.add("The Subtly Kind");
        // Index 30, the text shown for Al-Khabeer.
        namesDescription.add("The All Aware");
        namesDescription.add("The Forbearing, The Indulgent");
        namesDescription.add("The Magnificent, The Infinite");
        namesDescription.add("The All Forgiving");
        namesDescription.add("The Grateful");
        namesDescription.add("The Sublimely Exalted");
        namesDescription.add("The Great");
        namesDescription.add("The Preserver");
        namesDescription.add("The Nourisher");
        namesDescription.add("The Reckoner");
        namesDescription.add("The Majestic");
        namesDescription.add("The Bountiful, The Generous");
        namesDescription.add("The Watchful");
        namesDescription.add("The Responsive, The Answerer");
        namesDescription.add("The Vast, The All Encompassing");
        namesDescription.add("The Wise");
        namesDescription.add("The Loving, The Kind One");
        namesDescription.add("The All Glorious");
        namesDescription.add("The Raiser of The Dead");
        namesDescription.add("The Witness");
        // Index 50, the text shown for Al-Haqq.
        namesDescription.add("The Truth, The Real");
        namesDescription.add("The Trustee, The Dependable");
        namesDescription.add("The Strong");
        namesDescription.add("The Firm, The Steadfast");
        namesDescription.add("The Protecting Friend, Patron and Helper");
        namesDescription.add("The All Praiseworthy");
        namesDescription.add("The Accounter, The Numberer of All");
        namesDescription.add("The Producer, Originator, and Initiator of All");
        namesDescription.add("The Reinstater Who Brings Back All");
        namesDescription.add("The Giver of Life");
        // Index 60, the text shown for Al-Mumit.
        namesDescription.add("The Bringer of Death, The Destroyer");
        namesDescription.add("The Ever Living");
        namesDescription.add("The Self Subsisting Sustainer of All");
        namesDescription.add("The Perceiver, The Finder, The Unfailing");
        namesDescription.add("The Illustrious, The Magnificent");
        // Index 65 for Al-Wahid; the next line, index 66, for Al-Ahad, starts with the same words.
        namesDescription.add("The One, The Unique, Manifestation of Unity");
        namesDescription.add("The One, the All Inclusive, The Indivisible");
        namesDescription.add("The Self Sufficient, The Impregnable,The Eternally Besought of All, The Everlasting");
        namesDescription.add("The All Able");
        namesDescription.add("The All Determiner, The Dominant");
        // Index 70, for Al-Muqaddim; the next line, index 71, goes with Al-Mu'akhir.
        namesDescription.add("The Expediter, He Who Brings Forward");
        namesDescription.add("The Delayer, He Who Puts Far Away");
        namesDescription.add("The First");
        namesDescription.add("The Last");
        namesDescription.add("The Manifest, The All Victorious");
        namesDescription.add("The Hidden, The All Encompassing");
        namesDescription.add("The Patron");
        namesDescription.add("The Self Exalted");
        namesDescription.add("The Most Kind and Righteous");
        namesDescription.add("The Ever Returning, Ever Relenting");
        namesDescription.add("The Avenger");
        namesDescription.add("The Pardoner, The Effacer of Sins");
        namesDescription.add("The Compassionate, The All Pitying");
        // Index 83, for Malik-al-Mulk; the next line, index 84, is for Dhu-al-Jalaliwa-al-Ikram.
        namesDescription.add("The Owner of All Sovereignty");
        namesDescription.add("The Lord of Majesty and Generosity");
        namesDescription.add("The Equitable, The Requiter");
        namesDescription.add("The Gatherer, The Unifier");
        namesDescription.add("The All Rich, The Independent");
        namesDescription.add("The Enricher, The Emancipator");
        namesDescription.add("The Withholder, The Shielder, the Defender");
        namesDescription.add("The Distressor, The Harmer, The AfflictorThis attribute can only be found in hadith");
        namesDescription.add("The Propitious, The Benefactor");
        namesDescription.add("The Light");
        // Index 93, for Al-Hadi; index 97 below, for Ar-Rashid, starts with the same words.
        namesDescription.add("The Guide");
        namesDescription.add("The Incomparable, The Originator");
        namesDescription.add("The Ever Enduring and Immutable");
        namesDescription.add("The Heir, The Inheritor of All");
        namesDescription.add("The Guide, Infallible Teacher and Knower");
        // Index 98, the last description, for As-Sabur; a description added after it would have no
        // title, and the list getMeaning returns would then be longer than the one getTitleEnglish
        // returns.
        namesDescription.add("The Patient, The Timeless.");

    }


}
