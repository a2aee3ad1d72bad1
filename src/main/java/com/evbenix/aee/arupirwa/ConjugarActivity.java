/*
 * Shows the conjugation of one verb, passed in as an intent extra, in three tenses. Each of the
 * eight forms per tense is built by slicing the verb into two stems (its last three or last two
 * characters removed) and appending a fixed pronoun and ending. The vowel three characters from
 * the end decides a few singular endings. Each table goes into its own TextView and is also echoed
 * to standard output.
 */
package com.evbenix.aee.arupirwa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evbenix.aee.arupirwa.common.Cttes;

public class ConjugarActivity extends AppCompatActivity {

    private TextView txvTituloVerbo;
    private TextView txvTituloPresente;
    private TextView txvConjPresente;
    private TextView txvTituloPasado;
    private TextView txvConjPasado;
    private TextView txvTituloFuturo;
    private TextView txvConjFuturo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conjugar);

        // With no extras the activity still shows the inflated layout, but with no text filled in.
        Bundle extras = getIntent().getExtras();

        if (extras == null)
            return;

        // The name must have at least three characters, or the substring calls below throw
        // StringIndexOutOfBoundsException. PalabraAdapter passes it lowercased and trimmed, so no
        // stray space shifts the slices.
        String verboSeleccionado = extras
                .getString(Cttes.PI_VERBO_SELECCIONADO);

        txvTituloVerbo = (TextView) findViewById(R.id.txvTituloVerbo);
        txvTituloPresente = (TextView) findViewById(R.id.txvTituloPresente);
        txvConjPresente = (TextView) findViewById(R.id.txvConjPresente);
        txvTituloPasado = (TextView) findViewById(R.id.txvTituloPasado);
        txvConjPasado = (TextView) findViewById(R.id.txvConjPasado);
        txvTituloFuturo = (TextView) findViewById(R.id.txvTituloFuturo);
        txvConjFuturo = (TextView) findViewById(R.id.txvConjFuturo);

        txvTituloVerbo.setText(verboSeleccionado.toUpperCase());

        // The first character of these three is the one tested for "u" or "i"; the other two are
        // dropped from both stems.
        String ultimosCaracteres = verboSeleccionado.substring(verboSeleccionado.length() - 3);

        System.out.println(verboSeleccionado.toUpperCase());
        StringBuilder sbPresente = new StringBuilder("");
        StringBuilder sbPasado = new StringBuilder("");
        StringBuilder sbFuturo = new StringBuilder("");

        // For a 5-letter verb "abcde": raiz is "ab", raizCorta is "abc" and ultimosCaracteres is
        // "cde".
        String raiz = verboSeleccionado.substring(0, verboSeleccionado.length() - 3);
        String raizCorta = verboSeleccionado.substring(0, verboSeleccionado.length() - 2);

        System.out.println("PRESENTE");
        txvTituloPresente.setText("PRESENTE");
        sbPresente.append("Nayaxa ").append(raiz + "tha\n");
        sbPresente.append("Jumaxa ").append(raiz + "ta\n");

        // Only "u" gives a different third-person singular ending here; every other vowel or
        // consonant falls back to "i".
        if ((ultimosCaracteres.charAt(0) + "").equalsIgnoreCase("u"))
        {
            sbPresente.append("Jupaxa ").append(raiz + "u\n");
        }else {
            sbPresente.append("Jupaxa ").append(raiz + "i\n");
        }


        sbPresente.append("Jiwasaxa ").append(raiz + "tana\n");

        sbPresente.append("Nänakaxa ").append(raizCorta + "pxtha\n");
        sbPresente.append("Jumanakaxa ").append(raizCorta + "pxta\n");
        sbPresente.append("Jupanakaxa ").append(raizCorta + "pxi\n");
        // The last line of each table has no trailing newline, so no blank line is left at the
        // bottom of the TextView.
        sbPresente.append("Jiwasanakaxa ").append(raizCorta + "pxtana");

        System.out.println(sbPresente.toString());
        txvConjPresente.setText(sbPresente.toString());

        System.out.println("");
        System.out.println("PASADO");
        txvTituloPasado.setText("PASADO");
        sbPasado.append("Nayaxa ").append(raizCorta + "yätha\n");
        sbPasado.append("Jumaxa ").append(raizCorta + "yäta\n");

        // Vowel with diaeresis that follows the root, chosen from the vowel before the ending
        String vocalLarga = "ä";

        // vocalLarga is reused by the singular future forms below, so this choice has to stay ahead
        // of them.
        if ((ultimosCaracteres.charAt(0) + "").equalsIgnoreCase("u"))
        {
            // For "abude" the test sees "u", so the past form becomes "ab" + "ü" + "na"; any other
            // character keeps "ä".
            vocalLarga = "ü";
        }
        else if ((ultimosCaracteres.charAt(0) + "").equalsIgnoreCase("i"))
        {
            vocalLarga = "ï";
        }
        sbPasado.append("Jupaxa ").append(raiz + vocalLarga + "na\n");

        sbPasado.append("Jiwasaxa ").append(raizCorta + "yätana\n");

        sbPasado.append("Nänakaxa ").append(raizCorta + "pxyätha\n");
        sbPasado.append("Jumanakaxa ").append(raizCorta + "pxyäta\n");
        sbPasado.append("Jupanakaxa ").append(raizCorta + "pxäna\n");
        sbPasado.append("Jiwasanakaxa ").append(raizCorta + "pxyätana");

        System.out.println(sbPasado.toString());
        txvConjPasado.setText(sbPasado.toString());

        System.out.println("");
        System.out.println("FUTURO");
        txvTituloFuturo.setText("FUTURO");
        // Each singular future form attaches vocalLarga directly to raiz, so the same vowel choice
        // made for the past tense is used here.
        sbFuturo.append("Nayaxa ").append(raiz + vocalLarga + "\n");
        sbFuturo.append("Jumaxa ").append(raiz + vocalLarga + "ta\n");
        sbFuturo.append("Jupaxa ").append(raiz + vocalLarga + "ni\n");

        // The plural and "Jiwasaxa" forms build on raizCorta and ignore the vowel test.
        sbFuturo.append("Jiwasaxa ").append(raizCorta + "ñäni\n");

        sbFuturo.append("Nänakaxa ").append(raizCorta + "pxä\n");
        sbFuturo.append("Jumanakaxa ").append(raizCorta + "pxäta\n");
        sbFuturo.append("Jupanakaxa ").append(raizCorta + "pxäni\n");
        sbFuturo.append("Jiwasanakaxa ").append(raizCorta + "pxañäni");

        System.out.println(sbFuturo.toString());
        txvConjFuturo.setText(sbFuturo.toString());

    }
}
