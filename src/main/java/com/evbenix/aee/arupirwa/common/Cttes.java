/*
 * Holds the intent extra key that PalabraAdapter writes and ConjugarActivity reads.
 */
package com.evbenix.aee.arupirwa.common;

public class Cttes {

    public final static String PI_VERBO_SELECCIONADO = "PI_VERBO_SELECCIONADO";
}
