/*
 * Shows a static screen by inflating a fixed layout, with no state or logic.
 */
package com.evbenix.aee.arupirwa;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NosotrosFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is not attached here because the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_nosotros, container, false);
    }
}
