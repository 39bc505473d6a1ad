/*
 * Maps a publication code to its display title by testing it against fixed strings in turn and
 * returning the title of the matching branch. Many codes share a title, such as the several
 * "Motoring" or "Real Estate" entries, so a title does not identify one code. An unknown code
 * yields an empty string.
 */
package com.dorvinor.library.util;

public class PubList {

	/**
	 * pubCode must be non-null, since every test calls equals on it, and a null argument throws
	 * NullPointerException. Matching is exact and case-sensitive, so "nchrs" or " NCHRS" falls
	 * through to the empty result.
	 */
	public static String getTitle(String pubCode) {
		// Because equals is used rather than startsWith, a longer code such as "NCHRSTV" does not
		// stop here but reaches the "TV Guide" branch. No code is tested in two different
		// branches, so the order of branches does not change any result.
		if(pubCode.equals("NCHRS")) {
			return "Herald Sun";
		} else if(pubCode.equals("NCHRSCG") 
				|| pubCode.equals("NCTELECG")
				|| pubCode.equals("NCCMCG")
				|| pubCode.equals("NCADVCG")) {
			// Reached for any of the four codes in the condition above. NCCPCG, NCGACG, NCTBCG and
			// NCNTNCG also return "Motoring", each from its own branch further down.
			return "Motoring";
		} else if(pubCode.equals("NCHRSST") 
				|| pubCode.equals("NCTELEST")
				|| pubCode.equals("NCCMST")) {
			return "Stellar";
		} else if(pubCode.equals("NCHRSTV") 
				|| pubCode.equals("NCTELETV")
				|| pubCode.equals("NCCMTV")
				|| pubCode.equals("NCADVTV")) {
			return "TV Guide";
		} else if(pubCode.equals("NCHRSBS") 
				|| pubCode.equals("NCTELEBS")
				|| pubCode.equals("NCCMBS")
				|| pubCode.equals("NCADVBS")) {
			return "Body & Soul";
		} else if(pubCode.equals("NCHRSEC") 
				|| pubCode.equals("NCCMEC")
				|| pubCode.equals("NCCMEC")
				|| pubCode.equals("NCADVEC")) {
			// NCTELEEC is not part of this group but returns the same "Escape" from its own branch
			// further down.
			return "Escape";
		} else if(pubCode.equals("NCHRSRE") 
				|| pubCode.equals("NCTELERE")
				|| pubCode.equals("NCCMRE")
				|| pubCode.equals("NCADVRE")) {
			return "Real Estate";
		} else if(pubCode.equals("NCHRSWL")) {
			return "Weekend Lifestyle";
		} else if(pubCode.equals("NCHRSHL")) {
			// "Feature A" is also returned for NCADVHA, so equal titles can come from codes with
			// different prefixes.
			return "Feature A";
		} else if(pubCode.equals("NCHRSSL")) {
			return "Scene";
		} else if(pubCode.equals("NCHRSRS")) {
			return "Home Living";
		} else if(pubCode.equals("NCTELE")) {
			return "Daily Telegraph";
		} else if(pubCode.equals("NCTELEWL")) {
			return "Best Weekend";
		} else if(pubCode.equals("NCTELEFTB")) {
			return "Decorate";
		} else if(pubCode.equals("NCTELEHL")) {
			return "Home";
		} else if(pubCode.equals("NCCM")) {
			return "Courier Mail";
		} else if(pubCode.equals("NCCMCO") || pubCode.equals("NCADVCO")) {
			return "Career One";
		} else if(pubCode.equals("NCCMWR")) {
			return "Weekend Shopper";
		} else if(pubCode.equals("NCCMHL")) {
			return "Home & Lifestyle";
		} else if(pubCode.equals("NCCMQW")) {
			return "Qweekend";
		} else if(pubCode.equals("NCCMQBM")) {
			return "Queensland Business";
		} else if(pubCode.equals("NCADV")) {
			return "The Advertiser";
		} else if(pubCode.equals("NCADVCH")) {
			return "Chill";
		} else if(pubCode.equals("NCADVHA")) {
			return "Feature A";
		} else if(pubCode.equals("NCADVHB")) {
			return "Feature B";
		} else if(pubCode.equals("NCADVHL")) {
			return "Home Magazine";
		} else if(pubCode.equals("NCADVFTB") 
				|| pubCode.equals("NCHRSFTA")
				|| pubCode.equals("NCCMFTC")
				|| pubCode.equals("NCTELEFTE")) {
			// Four codes with different prefixes share this title. Other FT codes map elsewhere:
			// NCTELEFTB to "Decorate", NCTELEFTD to "Diana" and NCTELEFTA to "Daily Telegraph".
			return "Featured Lifestyle";
		} else if(pubCode.equals("NCADVWL")) {
			return "SA Weekend";
		} else if(pubCode.equals("NCADVSFL") 
				|| pubCode.equals("NCADVHLE")) {
			return "Sunday Mail";
		} else if(pubCode.equals("NCADVPG")) {
			return "Lifestyle";
		} else if(pubCode.equals("NCTELEEC")) {
			return "Escape";
		} else if(pubCode.equals("NCTELEFTD")) {
			return "Diana";
		} else if(pubCode.equals("NCTELEFTA")) {
			// NCTELEFTA gives the same title as the plain NCTELE code.
			return "Daily Telegraph";
		} else if(pubCode.equals("NCGCBFTC")) {
			return "Gold Coast Power 100";
		} else if(pubCode.equals("NCGCBRE")) {
			return "Real Estate";
		} else if(pubCode.equals("NCGCBPL")) {
			return "Play";
		} else if(pubCode.equals("NCGCBEYE")) {
			return "Gold Coast Eye";
		} else if(pubCode.equals("NCCPRE")) {
			return "Real Estate";
		} else if(pubCode.equals("NCCPCG")) {
			return "Motoring";
		} else if(pubCode.equals("NCCPGAZ")) {
			return "Port Douglas & Mossman Gazette";
		} else if(pubCode.equals("NCCPPL")) {
			return "Play Magazine";
		} else if(pubCode.equals("NCCPCS")) {
			return "Cairns Sun";
		} else if(pubCode.equals("NCCPEYE")) {
			return "Cairns Eye";
		} else if(pubCode.equals("NCCPSAT")) {
			return "Cairns Weekend Post";
		} else if(pubCode.equals("NCGACG")) {
			return "Motoring";
		} else if(pubCode.equals("NCGATV")) {
			return "TV Guide";
		} else if(pubCode.equals("NCGARE")) {
			return "Real Estate";
		} else if(pubCode.equals("NCGATLS")) {
			return "Geelong Today Lifestyle";
		} else if(pubCode.equals("NCGATRE")) {
			return "Geelong Today Real Estate";
		} else if(pubCode.equals("NCGASAT")) {
			return "Saturday Edition";
		} else if(pubCode.equals("NCTBCG")) {
			return "Motoring";
		} else if(pubCode.equals("NCTBRE")) {
			return "Real Estate";
		} else if(pubCode.equals("NCTBEYE")) {
			return "Townsville Eye";
		} else if(pubCode.equals("NCTBSAT")) {
			return "The Weekend Bulletin";
		} else if(pubCode.equals("NCNTNRE")) {
			return "Real Estate";
		} else if(pubCode.equals("NCNTNCG")) {
			return "Motoring";
		} else if(pubCode.equals("NCNTNDS")) {
			return "Sun Newspapers";
		} else if(pubCode.equals("NCNTNCA")) {
			return "Centralian Advocate";
		} else if(pubCode.equals("NCNTNRG")) {
			return "NTFL";
		} else if (pubCode.equals("NCNTNSUN")) {
			return "Sunday Territorian";
		} else if (pubCode.equals("NCMERRE")) {
			return "Real Estate";
		} else if (pubCode.equals("NCMERTV")) {
			return "TV Guide";
		} else if (pubCode.equals("NCMERGAZ")) {
			return "The Gazette";
		} else if (pubCode.equals("NCMERWL")) {
			return "TAS Weekend";
		} else if (pubCode.equals("NCMERFTCRE")) {
			return "2017-18 Big Bash League";
		} else if (pubCode.equals("NCMERPP1")) {
			return "Pictures of Our Past - School Days";
		} else if (pubCode.equals("NCMERPP2")) {
			return "Pictures of Our Past - Regattas & Shows";
		} else if (pubCode.equals("NCMERPP3")) {
			return "Pictures of Our Past - People";
		} else if (pubCode.equals("NCMERPP4")) {
			return "Pictures of Our Past - Tasmania At War";
		} else if (pubCode.equals("NCMERPP5")) {
			return "Pictures of Our Past - Sport & Recreation";
		} else if (pubCode.equals("NCMERPP6")) {
			return "Pictures of Our Past - Defending Our Island";
		} else if (pubCode.equals("NCMERPP7")) {
			return "Pictures of Our Past - On The Water";
		} else if (pubCode.equals("NCMERPP8")) {
			return "Pictures of Our Past - Streetscapes";
		} else if (pubCode.equals("NCMERPP9")) {
			return "Pictures of Our Past - Out & About";
		} else if (pubCode.equals("NCMERPP10")) {
			return "Pictures of Our Past - Tasmania At Work";
		} else if (pubCode.equals("NCMERSUN")) {
			return "Sunday Tasmanian";
		} else if (pubCode.equals("NCGCBSAT")) {
			return "Saturday Edition";
		} else if (pubCode.equals("DECAG")) {
			return "Decision AG";
		} else if (pubCode.equals("NCWKT")) {
			return "Farm Magazine";
		} else if (pubCode.equals("CGEAR")) {
			return "Crop Gear";
		} else if (pubCode.equals("NCEDU")) {
			return "Education";
		} else if (pubCode.equals("NCCL")) {
			return "Country Living";
		} else if (pubCode.equals("NCFOC")) {
			return "Focus";
		} else if (pubCode.equals("NCSHE")) {
			return "Sheepvention";
		} else if (pubCode.equals("NCMM")) {
			return "Machinery Market";
		} else if (pubCode.equals("NCASWS")) {
			return "Australian Sheep and Wool Show";
		} else if (pubCode.equals("NCTWTSC")) {
			return "Stock Control";
		} else if (pubCode.equals("NCTWTMAL")) {
			return "Elmore Machinery Field Days";
		} else if (pubCode.equals("NCTWTHS")) {
			return "Hay & Silage";
		} else if (pubCode.equals("NCTWTHRS")) {
			return "Horse Magazine";
		} else if (pubCode.equals("NCTWTFOTY")) {
			return "Farmer of the Year";
		} else if (pubCode.equals("TWTWRP")) {
			return "Special Safety Report";
		}
		// Any code not listed above ends here. Callers get "" rather than null, so the result can
		// be shown or compared without a null check.
		return "";
	}
}
