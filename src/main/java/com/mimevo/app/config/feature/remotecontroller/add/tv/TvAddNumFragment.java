/*
 * Shows the TV remote's number page and turns a tap on a digit or function button into a key-code
 * string for the hosting activity. onCreateView inflates fragment_tv_add_num and binds the view
 * fields with ButterKnife. onViewClicked maps a view id to a fixed code, stores it in key and
 * hands it to onButtonPressed, which forwards it to the listener taken from the host in onAttach.
 * The listener lives between onAttach and onDetach, and the view fields between onCreateView and
 * onDestroyView.
 */
package com.mimevo.app.config.feature.remotecontroller.add.tv;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnTvAddNumFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class TvAddNumFragment extends Fragment {

    public ImageView ivHome;
    public ImageView ivPower;
    public ImageView ivMenu;
    public ImageView ivOne;
    public ImageView ivTwo;
    public ImageView ivThree;
    public ImageView ivFour;
    public ImageView ivFive;
    public ImageView ivSix;
    public ImageView ivSeven;
    public ImageView ivEight;
    public ImageView ivNine;
    public ImageView ivInfo;
    public ImageView ivZero;
    public ImageView ivTwodigit;

    public Unbinder unbinder;

    public OnTvAddNumFragmentInteractionListener mListener;
    /**
     * The last code sent; it is left unchanged between presses.
     */
    public String key;

    public TvAddNumFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_add_num, container, false);
        // The returned Unbinder is kept so onDestroyView can release the view fields, and
        // onDestroyView assumes this has run.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * With no listener attached, for instance after onDetach, the code is dropped without error.
     */
    public void onButtonPressed(String key) {
        if (mListener != null) {
            mListener.onTvAddNumFragmentInteraction(key);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnTvAddNumFragmentInteractionListener throws
        // a RuntimeException, so every activity that uses this page must implement it.
        if (context instanceof TvAddNumFragment.OnTvAddNumFragmentInteractionListener) {
            mListener = (OnTvAddNumFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnTvAddNumFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public interface OnTvAddNumFragmentInteractionListener {
        void onTvAddNumFragmentInteraction(String key);
    }

    /**
     * Dispatches on the clicked view's id. Home, power and menu send the same codes as in
     * TvAddMainFragment ("136", "1", "45"), so the host cannot tell which page they came from. An
     * id with no case leaves key unchanged and sends nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home:
                key = "136";
                onButtonPressed(key);
                break;
            case R.id.iv_power:
                key = "1";
                onButtonPressed(key);
                break;
            case R.id.iv_menu:
                key = "45";
                onButtonPressed(key);
                break;
            case R.id.iv_one:
                key = "61";
                onButtonPressed(key);
                break;
            case R.id.iv_two:
                key = "66";
                onButtonPressed(key);
                break;
            case R.id.iv_three:
                key = "71";
                onButtonPressed(key);
                break;
            case R.id.iv_four:
                key = "76";
                onButtonPressed(key);
                break;
            case R.id.iv_five:
                key = "81";
                onButtonPressed(key);
                break;
            case R.id.iv_six:
                key = "86";
                onButtonPressed(key);
                break;
            case R.id.iv_seven:
                key = "91";
                onButtonPressed(key);
                break;
            case R.id.iv_eight:
                key = "96";
                onButtonPressed(key);
                break;
            case R.id.iv_nine:
                key = "101";
                onButtonPressed(key);
                break;
            case R.id.iv_info:
                key = "211";
                onButtonPressed(key);
                break;
            case R.id.iv_zero:
                key = "56";
                onButtonPressed(key);
                break;
            case R.id.iv_twodigit:
                key = "10195";
                onButtonPressed(key);
                break;
            default:
                break;
        }
    }
}
