/*
 * Shows the dictionary screen at launch and swaps in the about screen when its menu entry is
 * chosen. Both screens share the single container view, and the fragment manager owns which one is
 * shown.
 */
package com.evbenix.aee.arupirwa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Launcher activity: holds DiccionarioFragment in its container and puts NosotrosFragment in its
 * place, on the back stack, from the options menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // On recreation the fragment manager restores the fragment already in the container, so
        // adding it again would stack a second dictionary on top of it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contenedor, new DiccionarioFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_nosotros) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contenedor, new NosotrosFragment())
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
