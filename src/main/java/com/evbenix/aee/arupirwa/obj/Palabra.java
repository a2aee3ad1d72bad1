/*
 * Holds one word entry as five independent strings, all set by the constructor, each readable and
 * replaceable through its own getter and setter; no value is checked, so null or empty strings are
 * kept as given.
 */
package com.evbenix.aee.arupirwa.obj;

public class Palabra {

    private String nombre;
    private String significado;
    /**
     * Kept separately from idioma; setting one never changes the other.
     */
    private String significadoIdioma;
    private String tipo;
    private String idioma;

    /**
     * All five parameters are String, so arguments passed in the wrong order still compile.
     */
    public Palabra(String nombre, String significado, String significadoIdioma, String tipo, String idioma) {
        this.nombre = nombre;
        this.significado = significado;
        this.significadoIdioma = significadoIdioma;
        this.tipo = tipo;
        this.idioma = idioma;

    }

    public String getIdioma() {
        return idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }


    public String getNombre() {
        return nombre;
    }

    public String getSignificado() {
        return significado;


    }

    public String getSignificadoIdioma() {
        return significadoIdioma;
    }

    public String getTipo() {
        return tipo;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;

    }

    public void setSignificado(String significado) {
        this.significado = significado;
    }

    public void setSignificadoIdioma(String significadoIdioma) {
        this.significadoIdioma = significadoIdioma;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }


}
