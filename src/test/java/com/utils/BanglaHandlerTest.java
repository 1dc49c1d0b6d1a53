/*
 * Checks that formatToDisplay turns Bangla into the expected Bijoy letters. It covers titles, a
 * pre-kar vowel moved ahead of a whole hasanta conjunct, a decomposed o-kar split around its
 * consonant, and Latin letters and digits passed through unchanged.
 */
package com.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BanglaHandlerTest {

	@Test
	public void titlesBecomeBijoyLetters() {
		assertEquals("KeyZi cvjb I wPwKrmv", BanglaHandler.formatToDisplay(Constants.btn1));
		assertEquals("‡Kv‡qj cvjb I wPwKrmv", BanglaHandler.formatToDisplay(Constants.btn2));
		assertEquals("‡gŠgvwQ Pvl", BanglaHandler.formatToDisplay(Constants.btn5));
	}

	@Test
	public void preKarGoesBeforeTheWholeConjunct() {
		assertEquals("wK&Z", BanglaHandler.formatToDisplay("ক্তি"));
	}

	@Test
	public void decomposedOSplitsAroundItsConsonant() {
		assertEquals("‡Kv", BanglaHandler.formatToDisplay("ক\u09C7\u09BE"));
	}

	@Test
	public void latinAndDigitsStay() {
		assertEquals("Ab 2 Pakhi!", BanglaHandler.formatToDisplay("Ab 2 Pakhi!"));
	}
}
