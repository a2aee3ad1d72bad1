/*
 * Turns each dictionary word into a list row showing its name, its word type in a type-specific
 * colour, and its meaning. Aymara verbs also get a tappable view that opens ConjugarActivity with
 * the verb's name. Every row is inflated fresh from palabra_item.
 */
package com.evbenix.aee.arupirwa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evbenix.aee.arupirwa.common.Cttes;
import com.evbenix.aee.arupirwa.obj.Palabra;

import java.util.ArrayList;

public class PalabraAdapter extends ArrayAdapter<Palabra>{

    private Context context;
    /**
     * The same list handed to the superclass, read directly by position in getView.
     */
    private ArrayList<Palabra> datos;
    public PalabraAdapter (Context context, ArrayList<Palabra> datos) {
        super(context, R.layout.palabra_item, datos);
        this.datos = datos;
        this.context = context;
    }

    @Override
    public View getView (final int position, View convertView, ViewGroup parent) {
        LayoutInflater li = LayoutInflater.from(context);
        // convertView is not reused, so scrolling inflates a new row every time a row appears.
        View vista = li.inflate(R.layout.palabra_item, null);

        TextView txvPalabra = (TextView)vista.findViewById(R.id.txvPalabra);
        TextView txvTiposDesc = (TextView)vista.findViewById(R.id.txvTiposDesc);
        txvTiposDesc.setText(" " + datos.get(position).getTipo());

        // Types not listed here keep the text colour set in the layout.
        if (datos.get(position).getTipo().equalsIgnoreCase("v.")) {
            txvTiposDesc.setTextColor(Color.BLUE);
        }else if (datos.get(position).getTipo().equalsIgnoreCase("s.")) {
            txvTiposDesc.setTextColor(Color.MAGENTA);
        }else if (datos.get(position).getTipo().equalsIgnoreCase("adv.")) {
            txvTiposDesc.setTextColor(Color.GREEN);
        }else if (datos.get(position).getTipo().equalsIgnoreCase("p.")) {
            txvTiposDesc.setTextColor(Color.RED);
        }else if (datos.get(position).getTipo().equalsIgnoreCase("adj.")) {
            txvTiposDesc.setTextColor(Color.DKGRAY);
        }

        TextView txvTipo = (TextView) vista.findViewById(R.id.txvTipo);

        // Only Aymara verbs can be conjugated
        if (datos.get(position).getTipo().equalsIgnoreCase("v.") && datos.get(position).getIdioma().equalsIgnoreCase("AY")){

            txvTipo.setVisibility(View.VISIBLE);

            txvTipo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ConjugarActivity.class);
                    // Lowercasing and trimming ensure ConjugarActivity slices its stems from the
                    // real end of the word.
                    intent.putExtra(Cttes.PI_VERBO_SELECCIONADO, datos.get(position).getNombre()
                            .toLowerCase().trim());
                    context.startActivity(intent);
                }
            });
        }else {
            // INVISIBLE rather than GONE keeps the view's space, so rows with and without the link
            // line up.
            txvTipo.setVisibility(View.INVISIBLE);
        }

        txvPalabra.setText(datos.get(position).getNombre() + " ");
                TextView txvSignificado = (TextView) vista.findViewById(R.id.txvSignificado);
        txvSignificado.setText(datos.get(position).getSignificadoIdioma());


        return vista;
    }

}
