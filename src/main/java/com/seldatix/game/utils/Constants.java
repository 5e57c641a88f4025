/*
 * Holds shared static settings: four fixed counts, plus a count and file name that any class can
 * reassign at runtime.
 */
package com.seldatix.game.utils;

public class Constants {

    public static final int NUMERO_CARTE_GIALLO= 165;
    public static final int NUMERO_CARTE_ROSSO=166;
    public static final int NUMERO_CARTE_VERDE=153;
    public static final int NUMERO_CARTE_BLU=166;
    /**
     * Starts at zero until some other code assigns it.
     */
    public static int NUMERO_CARTE=0;
    public static String mazzo="tabooverde.txt";





}
