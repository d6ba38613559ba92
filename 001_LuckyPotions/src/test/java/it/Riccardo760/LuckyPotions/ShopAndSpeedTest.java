package it.Riccardo760.LuckyPotions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The shop tests of the 002 part, on the 001 plug-in, and what 001 adds to a drink. */
class ShopAndSpeedTest extends ShopTest {
	@Test
	void drinkPlaysTheLevelUpOnAWinAndGivesSpeedEitherWay() {
		run("join rich 30 luckypotions.use", "rich /luckypotions", "rich click 1", "rich click 2");
		assertEquals(List.of("rich drinks §aWin [w]", "[rich] P win", "rich hears LEVEL_UP", "server runs /give rich diamond",
				"rich gets SPEED (amplifier 1, 10 ticks)"), run("rich drink 0"));
		assertEquals(List.of("rich drinks Loss [l]", "[rich] P loss", "rich gets SPEED (amplifier 1, 10 ticks)"), run("rich drink 1"));
	}
}
