package com.utils;

import java.text.Normalizer;

/**
 * Turns Unicode Bangla into the Bijoy letters that the SutonnyMJ font draws.
 */
public class BanglaHandler {

	private static final String UNICODE = "অআইঈউঊঋএঐওঔকখগঘঙচছজঝঞটঠডঢণতথদধনপফবভমযরলশষসহৎংঃঁাীুূৃ্০১২৩৪৫৬৭৮৯।ৗিেৈ";
	private static final String[] BIJOY = ("A Av B C D E F G H I J K L M N O P Q R S T U V W X Y Z _ ` a b c d e f g h i j k l m n"
			+ " r s t u v x y ~ … & 0 1 2 3 4 5 6 7 8 9 | Š w ‡ ‰").split(" ");

	public static String formatToDisplay(String text) {
		// NFD splits ো and ৌ into ে + া and ে + ৗ, and ড়, ঢ় and য় into their letter + nukta.
		String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
		StringBuilder out = new StringBuilder();
		// Where the current consonant, or conjunct of consonants joined by hasanta, begins in out.
		int clusterStart = 0;
		boolean afterHasanta = false;
		for (int i = 0; i < decomposed.length(); i++) {
			char c = decomposed.charAt(i);
			int index = UNICODE.indexOf(c);
			if (c >= 'ক' && c <= 'হ' && !afterHasanta)
				clusterStart = out.length();
			afterHasanta = c == '্';
			if (c == '\u09BC' && out.length() > 0) {
				int last = out.length() - 1;
				int nukta = "WXh".indexOf(out.charAt(last));
				if (nukta >= 0)
					out.setCharAt(last, "opq".charAt(nukta));
			} else if (c == 'ি' || c == 'ে' || c == 'ৈ') {
				out.insert(clusterStart, BIJOY[index]);
			} else if (index >= 0) {
				out.append(BIJOY[index]);
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}
}
