package com.seldatix.game.utils;

public class Tempo {
    /**
     * Metodo che permette al programma di aspettare per una certa quantità di secondi
     *
     * @param secondi Inserire il numero di secondi in formato int
     */
    public static void Aspetta (int secondi){
        double t0 = System.currentTimeMillis();
        double t1 = System.currentTimeMillis();
        // Busy-waits on the clock and keeps a CPU core busy; zero or negative seconds return at
        // once.
        while ((t1 - t0)/1000 < secondi) {
            t1 = System.currentTimeMillis();


        }

    }
}
