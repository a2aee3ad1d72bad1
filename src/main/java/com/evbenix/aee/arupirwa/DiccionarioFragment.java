/*
 * Shows a searchable dictionary list for one of two languages. The whole word list for the current
 * language is loaded from the database into memory, and each change to the search box filters it
 * again. The options menu switches the language, reloads the list and clears the search. The menu
 * item is captured in onPrepareOptionsMenu so the language toggle can change its icon.
 */
package com.evbenix.aee.arupirwa;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.evbenix.aee.arupirwa.db.DatabaseAccess;
import com.evbenix.aee.arupirwa.obj.Palabra;

import java.util.ArrayList;

public class DiccionarioFragment extends Fragment implements TextWatcher {

    /**
     * Values of idiomaActual; AYMARA reads the Palabras table and ESPANOL reads PalabrasEsp.
     */
    private static final int AYMARA = 0;
    private static final int ESPANOL = 1;
    private EditText etxBuscar;
    private Menu menuIdioma;
    private ListView ltvwSignificados;
    /**
     * In-memory copy of every word for the current language; filtering reads this list and never
     * queries the database.
     */
    private ArrayList<Palabra> palabras;
    private int idiomaActual;
    private MenuItem menuItem;

    /**
     * Keeps words whose name contains the query, ignoring case; an empty query matches every word.
     * A new adapter is set on each call, so the list view is rebuilt on every keystroke.
     */
    private void cargarLista(String query){
        ArrayList<Palabra> lista = new ArrayList<>();

        for (Palabra palabra : palabras) {
            if (palabra.getNombre().toUpperCase().contains(query.toUpperCase())){

                lista.add(palabra);

            }
        }

        System.out.println(lista.size());
        PalabraAdapter palabraAdapter = new PalabraAdapter(DiccionarioFragment.this.getActivity(), lista);
        ltvwSignificados.setAdapter(palabraAdapter);


    }

    /**
     * Opens the shared database only for this one query and closes it again before returning.
     */
    private ArrayList<Palabra> getLista(){

        ArrayList<Palabra> lista = new ArrayList<Palabra>();
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(DiccionarioFragment.this.getActivity());
        databaseAccess.open();

        if (idiomaActual == AYMARA){

            lista = databaseAccess.getPalabras();

        }
        else {
            lista = databaseAccess.getPalabrasEsp();
        }

        databaseAccess.close();

        return lista;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.main, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);

        // The language resets to AYMARA each time the view is created, and palabras is reloaded to
        // match.
        idiomaActual = AYMARA;

        View v = inflater.inflate(R.layout.fragment_diccionario, container, false);

        palabras = getLista();

        etxBuscar = (EditText) v.findViewById(R.id.etxBuscar);
        ltvwSignificados = (ListView) v.findViewById(R.id.ltvwSignificados);
        menuIdioma = (Menu) v.findViewById(R.id.action_idioma);

        etxBuscar.addTextChangedListener(this);

        // Fills the list with every word before the user types anything.
        cargarLista("");

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_idioma:

                // The icon is set to the language being switched to, so it always matches the list
                // being shown.
                if (idiomaActual == AYMARA){
                    menuItem.setIcon(getResources().getDrawable(R.drawable.ic_action_es));
                    idiomaActual = ESPANOL;
                }else {
                    menuItem.setIcon(getResources().getDrawable(R.drawable.ic_action_ay));
                    idiomaActual = AYMARA;
                }

                palabras = getLista();
                // Clearing the text also fires onTextChanged, which filters the freshly loaded
                // list; the explicit call below loads it again.
                etxBuscar.setText("");
                cargarLista("");

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // This runs before the menu is shown, so menuItem is set before any item can be selected.
        menuItem = menu.findItem(R.id.action_idioma);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering happens here, once per edit, using the full current text rather than just the
        // changed part.
        cargarLista(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
