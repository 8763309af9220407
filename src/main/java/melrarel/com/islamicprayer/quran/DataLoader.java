/*
 * Holds two fixed 114-entry tables of Quran chapter titles, one in English transliteration and one
 * in Arabic, filled once by a static initializer. Position i in either array is chapter i+1, and
 * the same position in both arrays refers to the same chapter, so callers pair them by one index.
 * Both getters return the arrays themselves, so every caller shares one instance of each.
 */
package melrarel.com.islamicprayer.quran;

public class DataLoader{
	
	/**
	 * The size matches the chapter count, so valid indexes run from 0 to 113 and any other index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private static String[] quranTitleEnglish = new String[114];
	/**
	 * This array has the same length and order as the English table, so one index reads the
	 * matching title from both.
	 */
	private static String[] quranTitleArabic = new String[114];

	/**
	 * The initializer runs once, when the class is first used and before either getter can return.
	 * It fills all 114 slots of both arrays, so callers never see a null title.
	 */
	static
	{
		// Index 0 is chapter 1. QuranDetailFragment adds one to its index when it builds asset
		// file names but reads this array at the unshifted index.
		quranTitleEnglish[0] = "Al-Fatihah";
		quranTitleEnglish[1] = "Al-Baqarah";
		quranTitleEnglish[2] = "Al-'Imran";
		quranTitleEnglish[3] = "An-Nisa";
		quranTitleEnglish[4] = "Al-Ma'idah";
		quranTitleEnglish[5] = "Al-An'am";
		quranTitleEnglish[6] = "Al-A'raf";
		quranTitleEnglish[7] = "Al-Anfal";
		// Some English entries use a different accepted name for the chapter than the Arabic entry
		// at the same index, as here and at indexes 16, 39, 40 and 110. The index still refers to
		// the same chapter in both arrays.
		quranTitleEnglish[8] = "Al-Bara'at";
		quranTitleEnglish[9] = "Yunus";
		quranTitleEnglish[10] = "Hud";
		quranTitleEnglish[11] = "Yusuf";
		quranTitleEnglish[12] = "Ar-Ra'd";
		quranTitleEnglish[13] = "Ibrahim";
		quranTitleEnglish[14] = "Al-Hijr";
		quranTitleEnglish[15] = "An-Nahl";
		// This pairs with the Arabic entry at index 16, which uses the chapter's other name.
		quranTitleEnglish[16] = "Bani Isra'il";
		quranTitleEnglish[17] = "Al-Kahf";
		quranTitleEnglish[18] = "Maryam";
		quranTitleEnglish[19] = "Ta Ha";
		quranTitleEnglish[20] = "Al-Anbiya'";
		quranTitleEnglish[21] = "Al-Hajj,";
		quranTitleEnglish[22] = "Al-Mu'minun,";
		quranTitleEnglish[23] = "An-Nur";
		quranTitleEnglish[24] = "Al-Furqan";
		quranTitleEnglish[25] = "Ash-Shuara'";
		quranTitleEnglish[26] = "An-Naml";
		quranTitleEnglish[27] = "Al-Qasas";
		quranTitleEnglish[28] = "Al-'Ankabut";
		quranTitleEnglish[29] = "Ar-Rum";
		quranTitleEnglish[30] = "Luqman";
		quranTitleEnglish[31] = "As-Sajdah";
		quranTitleEnglish[32] = "Al-Ahzab";
		quranTitleEnglish[33] = "Al-Saba'";
		quranTitleEnglish[34] = "Al-Fatir";
		quranTitleEnglish[35] = "Ya Sin";
		quranTitleEnglish[36] = "As-Saffat";
		quranTitleEnglish[37] = "Sad";
		quranTitleEnglish[38] = "Az-Zumar";
		// This and the next entry pair with Arabic entries 39 and 40, which use other names for
		// the same two chapters.
		quranTitleEnglish[39] = "Al-Mu'min";
		quranTitleEnglish[40] = "Ha Mim,";
		quranTitleEnglish[41] = "Ash-Shura";
		quranTitleEnglish[42] = "Az-Zukhruf";
		quranTitleEnglish[43] = "Ad-Dukhan";
		quranTitleEnglish[44] = "Al-Jathiyah";
		quranTitleEnglish[45] = "Al-Ahqaf";
		quranTitleEnglish[46] = "Muhammad";
		quranTitleEnglish[47] = "Al-Fath";
		quranTitleEnglish[48] = "Al-Hujurat";
		quranTitleEnglish[49] = "Qaf";
		quranTitleEnglish[50] = "Ad-Dhariyat";
		quranTitleEnglish[51] = "At-Tur";
		quranTitleEnglish[52] = "An-Najm";
		quranTitleEnglish[53] = "Al-Qamar";
		quranTitleEnglish[54] = "Ar-Rahman";
		quranTitleEnglish[55] = "Al-Waqi'ah";
		quranTitleEnglish[56] = "Al-Hadid";
		quranTitleEnglish[57] = "Al-Mujadilah";
		quranTitleEnglish[58] = "Al-Hashr";
		quranTitleEnglish[59] = "Al-Mumtahanah";
		quranTitleEnglish[60] = "As-Saff";
		quranTitleEnglish[61] = "Al-Jumu'ah";
		quranTitleEnglish[62] = "Al-Munafiqun";
		quranTitleEnglish[63] = "At-Taghabun";
		quranTitleEnglish[64] = "At-Talaq";
		quranTitleEnglish[65] = "At-Tahrim";
		quranTitleEnglish[66] = "Al-Mulk";
		quranTitleEnglish[67] = "Al-Qalam";
		quranTitleEnglish[68] = "Al-Haqqah";
		quranTitleEnglish[69] = "Al-Ma'arij";
		quranTitleEnglish[70] = "Nuh";
		quranTitleEnglish[71] = "Al-Jinn";
		quranTitleEnglish[72] = "Al-Muzzammil";
		quranTitleEnglish[73] = "Al-Muddaththir";
		quranTitleEnglish[74] = "Al-Qiyamah";
		quranTitleEnglish[75] = "Al-Insan";
		quranTitleEnglish[76] = "Al-Mursalat";
		quranTitleEnglish[77] = "An-Naba'";
		quranTitleEnglish[78] = "An-Nazi'at ";
		quranTitleEnglish[79] = "Abasa";
		quranTitleEnglish[80] = "At-Takwir";
		quranTitleEnglish[81] = "Al-Infitar";
		quranTitleEnglish[82] = "At-Tatfif";
		quranTitleEnglish[83] = "Al-Inshiqaq";
		quranTitleEnglish[84] = "Al-Buruj";
		quranTitleEnglish[85] = "At-Tariq";
		quranTitleEnglish[86] = "Al-A'la";
		quranTitleEnglish[87] = "Al-Ghashiyah";
		quranTitleEnglish[88] = "Al-Fajr";
		quranTitleEnglish[89] = "Al-Balad";
		quranTitleEnglish[90] = "Ash-Shams";
		quranTitleEnglish[91] = "Al-Lail";
		quranTitleEnglish[92] = "Ad-Duha";
		quranTitleEnglish[93] = "Al-Inshirah";
		quranTitleEnglish[94] = "At-Tin";
		quranTitleEnglish[95] = "Al-'Alaq";
		quranTitleEnglish[96] = "Al-Qadr";
		quranTitleEnglish[97] = "Al-Bayyinah";
		quranTitleEnglish[98] = "Al-Zilzal";
		quranTitleEnglish[99] = "Al-'Adiyat";
		quranTitleEnglish[100] = "Al-Qari'ah";
		quranTitleEnglish[101] = "At-Takathur";
		quranTitleEnglish[102] = "Al-'Asr";
		quranTitleEnglish[103] = "Al-Humazah";
		quranTitleEnglish[104] = "Al-Fil";
		quranTitleEnglish[105] = "Al-Quraish";
		quranTitleEnglish[106] = "Al-Ma'un";
		quranTitleEnglish[107] = "Al-Kauthar";
		quranTitleEnglish[108] = "Al-Kafirun";
		quranTitleEnglish[109] = "An-Nasr";
		// This pairs with the Arabic entry at index 110, which uses the chapter's other name.
		quranTitleEnglish[110] = "Al-Lahab";
		quranTitleEnglish[111] = "Al-Ikhlas";
		quranTitleEnglish[112] = "Al-Falaq";
		// The last slot, index 113, is chapter 114. QuranDetailFragment turns it into the
		// three-digit file number 114 with no padding.
		quranTitleEnglish[113] = "An-Nas";
		
		// Arabic
		quranTitleArabic[0] = "  الفاتحة";
		quranTitleArabic[1] = "البقرة";
		quranTitleArabic[2] = "  آل عمران";
		quranTitleArabic[3] = "  النساء";
		quranTitleArabic[4] = "  المائدة";
		quranTitleArabic[5] = "  الأنعام";
		quranTitleArabic[6] = "  الأعراف";
		quranTitleArabic[7] = "  الأنفال";
		// This pairs with the English entry at index 8, which uses the chapter's other name.
		quranTitleArabic[8] = "  التوبة";
		quranTitleArabic[9] = "  يونس";
		quranTitleArabic[10] = "  هود";
		quranTitleArabic[11] = "  يوسف";
		quranTitleArabic[12] = "  الرعد";
		quranTitleArabic[13] = "  إبراهيم";
		quranTitleArabic[14] = "  الحجر";
		quranTitleArabic[15] = "  النحل";
		quranTitleArabic[16] = "  الإسراء";
		quranTitleArabic[17] = "  الكهف";
		quranTitleArabic[18] = "  مريم";
		quranTitleArabic[19] = "  طه";
		quranTitleArabic[20] = "  الأنبياء";
		quranTitleArabic[21] = "  الحج";
		quranTitleArabic[22] = "  المؤمنون";
		quranTitleArabic[23] = "  النور";
		quranTitleArabic[24] = "  الفرقان";
		quranTitleArabic[25] = "  الشعراء";
		quranTitleArabic[26] = "  النمل";
		quranTitleArabic[27] = "  القصص";
		quranTitleArabic[28] = "  العنكبوت";
		quranTitleArabic[29] = "  الروم";
		quranTitleArabic[30] = "  لقمان";
		quranTitleArabic[31] = "  السجدة";
		quranTitleArabic[32] = "  الأحزاب";
		quranTitleArabic[33] = "  سبأ ";
		quranTitleArabic[34] = "  فاطر";
		quranTitleArabic[35] = "  يس";
		quranTitleArabic[36] = "  الصافات";
		quranTitleArabic[37] = "  ص ";
		quranTitleArabic[38] = "  الزمر ";
		quranTitleArabic[39] = "  غافر";
		quranTitleArabic[40] = "  فصلت";
		quranTitleArabic[41] = "  الشورى";
		quranTitleArabic[42] = "  الزخرف";
		quranTitleArabic[43] = "  الدخان";
		quranTitleArabic[44] = "  الجاثية";
		quranTitleArabic[45] = "  الأحقاف";
		quranTitleArabic[46] = "  محمد";
		quranTitleArabic[47] = "  الفتح";
		quranTitleArabic[48] = "  الحجرات";
		quranTitleArabic[49] = "  ق";
		quranTitleArabic[50] = "  الذاريات";
		quranTitleArabic[51] = "  الطور";
		quranTitleArabic[52] = "  النجم";
		quranTitleArabic[53] = "  القمر ";
		quranTitleArabic[54] = "  الرحمن";
		quranTitleArabic[55] = "  الواقعة";
		quranTitleArabic[56] = "  الحديد";
		quranTitleArabic[57] = "  المجادلة";
		quranTitleArabic[58] = "  الحشر ";
		quranTitleArabic[59] = "  الممتحنة ";
		quranTitleArabic[60] = "  الصف";
		quranTitleArabic[61] = "  الجمعة";
		quranTitleArabic[62] = "  المنافقون";
		quranTitleArabic[63] = "  التغابن";
		quranTitleArabic[64] = "  الطلاق";
		quranTitleArabic[65] = "  التحريم";
		quranTitleArabic[66] = "  الملك";
		quranTitleArabic[67] = "  القلم";
		quranTitleArabic[68] = "  الحاقة";
		quranTitleArabic[69] = "  المعارج";
		quranTitleArabic[70] = "  نوح";
		quranTitleArabic[71] = "  الجن";
		quranTitleArabic[72] = "  المزمل";
		quranTitleArabic[73] = "  المدثر";
		quranTitleArabic[74] = "  القيامة";
		quranTitleArabic[75] = "  الإنسان ";
		quranTitleArabic[76] = "  المرسلات";
		quranTitleArabic[77] = "  النبأ ";
		quranTitleArabic[78] = "  النازعات";
		quranTitleArabic[79] = "  عبس ";
		quranTitleArabic[80] = "  التكوير";
		quranTitleArabic[81] = "  الإنفطار";
		quranTitleArabic[82] = "  المطففين";
		quranTitleArabic[83] = "  الانشقاق";
		quranTitleArabic[84] = "  البروج";
		quranTitleArabic[85] = "  الطارق";
		quranTitleArabic[86] = "  الأعلى ";
		quranTitleArabic[87] = "  الغاشية";
		quranTitleArabic[88] = "  الفجر ";
		quranTitleArabic[89] = "  البلد ";
		quranTitleArabic[90] = "  الشمس";
		quranTitleArabic[91] = "  الليل";
		quranTitleArabic[92] = "  الضحى";
		quranTitleArabic[93] = "  الشرح";
		quranTitleArabic[94] = "  التين";
		quranTitleArabic[95] = "  العلق";
		quranTitleArabic[96] = "  القدر ";
		quranTitleArabic[97] = "  البينة";
		quranTitleArabic[98] = "  الزلزلة";
		quranTitleArabic[99] = "  العاديات";
		quranTitleArabic[100] = "  القارعة";
		quranTitleArabic[101] = "  التكاثر";
		quranTitleArabic[102] = "  العصر";
		quranTitleArabic[103] = "  الهمزة ";
		quranTitleArabic[104] = "  الفيل";
		quranTitleArabic[105] = "  قريش";
		quranTitleArabic[106] = "  الماعون";
		quranTitleArabic[107] = "  الكوثر";
		quranTitleArabic[108] = "  الكافرون";
		quranTitleArabic[109] = "  النصر ";
		quranTitleArabic[110] = "  المسد ";
		quranTitleArabic[111] = "  الإخلاص";
		quranTitleArabic[112] = "  الفلق";
		// This pairs with "An-Nas" at index 113 of the English table, which closes both arrays at
		// the same length.
		quranTitleArabic[113] = "  الناس";

	}

	/**
	 * The shared array itself is returned, so an element a caller writes changes the title every
	 * later caller sees. QuranDetailFragment reads one element from it for the screen title.
	 */
	public static String[] getTitleEnglish()
	{
		return quranTitleEnglish;
	}
	
	/**
	 * This has the same sharing as getTitleEnglish, and entries come back exactly as stored,
	 * spaces included.
	 */
	public static String[] getTitleArabic()
	{
		return quranTitleArabic;
	}
}
