/*
 * Robolectric tests that start the app through its launcher intent and drive the dictionary list,
 * search box, language toggle, verb conjugation screen and about screen. Each test starts from a
 * fresh database singleton and a fresh activity. Expected counts and words depend on the bundled
 * database contents. Every fragment change or menu action is followed by idle(), so that queued
 * main-looper work runs before the assertions.
 */
package com.evbenix.aee.arupirwa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.view.menu.MenuView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evbenix.aee.arupirwa.common.Cttes;
import com.evbenix.aee.arupirwa.db.DatabaseAccess;
import com.evbenix.aee.arupirwa.obj.Palabra;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ArupirwaTest {

    private MainActivity activity;

    @Before
    public void iniciar() throws Exception {
        // DatabaseAccess keeps the first context for the whole process; each test has a new one.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The null receiver works because the field is static; the next getInstance-style access
        // must then build the helper again.
        instance.set(null, null);

        // Started as Android starts the app: the launcher intent that the manifest declares.
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evbenix.aee.arupirwa");
        // Taking the class from the launcher intent makes the test fail if the manifest stops
        // declaring MainActivity as launcher.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> clase = (Class<? extends Activity>) Class.forName(
                lanzador.getComponent().getClassName());
        // setup() drives create, start, post-create, resume and visible, so the dictionary
        // fragment transaction is committed before idle().
        activity = (MainActivity) Robolectric.buildActivity(clase, lanzador).setup().get();
        // Fragment commits are asynchronous, so the list view exists only after the queued
        // transaction runs.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView lista() {
        return activity.findViewById(R.id.ltvwSignificados);
    }

    private View fila(int posicion) {
        // A null convertView makes the adapter inflate a fresh row, so rows can be read without
        // the ListView having laid them out.
        return lista().getAdapter().getView(posicion, null, lista());
    }

    private static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    private static View vistaDeMenu(View vista, int id) {
        // Depth-first search of the window for the action-bar item view whose MenuItem has the id.
        // It returns null when no shown view carries it, and the caller would then fail on
        // performClick.
        if (vista instanceof MenuView.ItemView
                && ((MenuView.ItemView) vista).getItemData().getItemId() == id) {
            return vista;
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                View hallada = vistaDeMenu(((ViewGroup) vista).getChildAt(i), id);
                if (hallada != null) return hallada;
            }
        }
        return null;
    }

    @Test
    public void abreElDiccionarioConTodasLasPalabrasAymaras() {
        // Twelve Aymara entries in the bundled table; the expected word keeps its trailing space
        // exactly as the row shows it.
        assertEquals(12, lista().getAdapter().getCount());
        assertEquals("apaña ", texto(fila(0), R.id.txvPalabra));
        assertEquals("llevar", texto(fila(0), R.id.txvSignificado));
    }

    @Test
    public void buscaSinDistinguirMayusculas() {
        EditText buscar = activity.findViewById(R.id.etxBuscar);
        // Filtering happens as the text changes, since counts are read without idling: "ÑA"
        // matches five words, the second being ikiña.
        buscar.setText("ÑA");
        assertEquals(5, lista().getAdapter().getCount());
        assertEquals("ikiña ", texto(fila(1), R.id.txvPalabra));
        buscar.setText("zzz");
        assertEquals(0, lista().getAdapter().getCount());
        // An empty query brings back the full list of twelve.
        buscar.setText("");
        assertEquals(12, lista().getAdapter().getCount());
    }

    @Test
    public void cambiaDeIdiomaDesdeLaBarra() {
        EditText buscar = activity.findViewById(R.id.etxBuscar);
        buscar.setText("sar");
        // Clicking the real bar view checks that the item is shown as an action, not only that its
        // handler runs.
        View idioma = vistaDeMenu(activity.getWindow().getDecorView(), R.id.action_idioma);

        idioma.performClick();
        idle();
        // Switching language clears the pending query "sar", so the Spanish table shows all nine
        // words unfiltered.
        assertEquals("", buscar.getText().toString());
        assertEquals(9, lista().getAdapter().getCount());
        assertEquals("agua ", texto(fila(0), R.id.txvPalabra));
        // While the Spanish table is shown, the icon offers Spanish-to-Aymara, and it flips back
        // on the second click.
        assertEquals(R.drawable.ic_action_es, shadowOf(
                ((MenuView.ItemView) idioma).getItemData().getIcon()).getCreatedFromResId());

        idioma.performClick();
        idle();
        assertEquals(12, lista().getAdapter().getCount());
        assertEquals(R.drawable.ic_action_ay, shadowOf(
                ((MenuView.ItemView) idioma).getItemData().getIcon()).getCreatedFromResId());
    }

    @Test
    public void coloreaElTipoYOfreceConjugarSoloEnVerbosAymaras() {
        // The default colour comes from a freshly inflated row, so the nouns' expected colour
        // follows the layout, not a fixed number.
        int porDefecto = ((TextView) activity.getLayoutInflater().inflate(R.layout.palabra_item, null)
                .findViewById(R.id.txvTiposDesc)).getCurrentTextColor();
        // apaña v., jach'a adj., jallalla interj., jaqi s., jichha adv., naya p.
        int[][] casos = {{0, Color.BLUE}, {2, Color.DKGRAY}, {3, porDefecto}, {4, Color.MAGENTA},
                {5, Color.GREEN}, {7, Color.RED}};
        for (int[] caso : casos) {
            View fila = fila(caso[0]);
            assertEquals(caso[1], ((TextView) fila.findViewById(R.id.txvTiposDesc)).getCurrentTextColor());
            // Only the verb at position 0 shows the conjugate link; every other type hides it.
            assertEquals(caso[0] == 0 ? View.VISIBLE : View.INVISIBLE,
                    fila.findViewById(R.id.txvTipo).getVisibility());
        }

        // clickMenuItem dispatches the item without needing its view.
        shadowOf(activity).clickMenuItem(R.id.action_idioma);
        idle();
        // comer v. in the Spanish table
        View comer = fila(3);
        // A Spanish verb keeps its type label but gets no conjugate link, so conjugation is
        // offered only for Aymara.
        assertEquals(" v.", texto(comer, R.id.txvTiposDesc));
        assertEquals(View.INVISIBLE, comer.findViewById(R.id.txvTipo).getVisibility());

        // The row shows the meaning in the language's own field, not the plain meaning.
        ArrayList<Palabra> palabras = new ArrayList<>();
        palabras.add(new Palabra("uta", "casa", "vivienda", "s.", "AY"));
        // The adapter is built directly, bypassing the database, so only its choice of field is
        // tested.
        assertEquals("vivienda", texto(new PalabraAdapter(activity, palabras)
                .getView(0, null, lista()), R.id.txvSignificado));
    }

    @Test
    public void conjugaElVerboTocado() {
        // Position 8 of the Aymara list is saraña; the click only records the started intent,
        // which conjugar() then launches by hand.
        fila(8).findViewById(R.id.txvTipo).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("saraña", intent.getStringExtra(Cttes.PI_VERBO_SELECCIONADO));

        View pantalla = conjugar(intent);
        assertEquals("SARAÑA", texto(pantalla, R.id.txvTituloVerbo));
        String presente = texto(pantalla, R.id.txvConjPresente);
        assertTrue(presente, presente.startsWith("Nayaxa sartha\nJumaxa sarta\nJupaxa sari\n"));
        // Person lines are joined by newlines with none after the last, hence the exact endsWith.
        assertTrue(presente, presente.endsWith("Jiwasanakaxa sarapxtana"));
        assertTrue(texto(pantalla, R.id.txvConjPasado).contains("Jupaxa saräna\n"));
        assertTrue(texto(pantalla, R.id.txvConjFuturo)
                .startsWith("Nayaxa sarä\nJumaxa saräta\nJupaxa saräni\nJiwasaxa sarañäni\n"));
    }

    private static View conjugar(Intent intent) {
        return Robolectric.buildActivity(ConjugarActivity.class, intent).setup().get()
                .getWindow().getDecorView();
    }

    /**
     * It builds the same intent the list would send, for any verb.
     */
    private static View conjugar(String verbo) {
        return conjugar(new Intent(RuntimeEnvironment.getApplication(), ConjugarActivity.class)
                .putExtra(Cttes.PI_VERBO_SELECCIONADO, verbo));
    }

    @Test
    public void laVocalAnteLaTerminacionEligeLaFormaDeJupaxa() {
        View iki = conjugar("ikiña");
        assertTrue(texto(iki, R.id.txvConjPresente).contains("Jupaxa iki\n"));
        // The vowel before -ña is lengthened: i becomes ï and u becomes ü, as a becomes ä for
        // saraña.
        assertTrue(texto(iki, R.id.txvConjPasado).contains("Jupaxa ikïna\n"));
        assertTrue(texto(iki, R.id.txvConjFuturo).startsWith("Nayaxa ikï\n"));

        View tuku = conjugar("tukuña");
        assertTrue(texto(tuku, R.id.txvConjPresente).contains("Jupaxa tuku\n"));
        assertTrue(texto(tuku, R.id.txvConjPasado).contains("Jupaxa tuküna\n"));
        assertTrue(texto(tuku, R.id.txvConjFuturo).startsWith("Nayaxa tukü\n"));

        // Without the extra, the screen shows an empty title and empty conjugations instead of
        // failing.
        View vacia = conjugar(new Intent(RuntimeEnvironment.getApplication(), ConjugarActivity.class));
        assertEquals("", texto(vacia, R.id.txvTituloVerbo));
        assertEquals("", texto(vacia, R.id.txvConjPresente));
    }

    @Test
    public void nosotrosYVuelveAlDiccionario() {
        shadowOf(activity).clickMenuItem(R.id.action_nosotros);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contenedor)
                instanceof NosotrosFragment);
        ViewGroup contenedor = activity.findViewById(R.id.contenedor);
        // The about fragment's root is a single TextView holding the nosotros string.
        assertEquals(activity.getString(R.string.nosotros),
                ((TextView) contenedor.getChildAt(0)).getText().toString());

        // Back pops the transaction added to the back stack, and the dictionary returns with its
        // full list.
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contenedor)
                instanceof DiccionarioFragment);
        assertEquals(12, lista().getAdapter().getCount());
    }
}
