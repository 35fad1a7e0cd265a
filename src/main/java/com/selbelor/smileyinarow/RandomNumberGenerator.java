package com.selbelor.smileyinarow;

import java.util.Random;

public class RandomNumberGenerator {

    private static Random mRandom = new Random();

    /**
     * @return a number from aMin to aMax, both included
     */
    public static int GetRandomNumber(int aMin, int aMax) {
        return aMin + mRandom.nextInt(aMax - aMin + 1);
    }
}
