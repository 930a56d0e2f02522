/*
 * Fragment for one page of the overlay pager. onCreateView inflates fragment_overlay and wires the
 * buttons only for page 0: cancelButton and okButton finish the host with a result, and
 * nextButton's clicks go to the host activity. showTutorialStep builds a tutorial aimed at one of
 * five overlay views, and showStats fills a five-row table from the "Statistics" preferences. Both
 * read rootView, so onCreateView must have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrolio.icchessapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One tutorial page. Each page looks up its own views; tutorial is static, so the most recent
 * tutorial is shared by every instance.
 */
public final class TutorialFragment extends Fragment {

    // Holds a fragment on which a step of the tutorial is shown

    List goldAwardViews;
    List silverAwardViews;
    View rootView;
    LinearLayout rootContainer;
    static Tutorial tutorial;
    List winsWhiteViews;
    List winsBlackViews;
    List hintsWhiteViews;
    List hintsBlackViews;
    LinearLayout statsLayout;
    Button cancelButton;
    Button nextButton;
    Button okButton;
    /**
     * Stays -1 until newInstance sets the page position. onCreateView hides the buttons only when
     * it is above 0.
     */
    private int index = -1;
    /**
     * overlayViewIds, introTextIds and introTitleIds are indexed together by step, so all three
     * must keep the same length and order. Steps 0 and 1 both target pawnScore.
     */
    private int[] overlayViewIds = {R.id.pawnScore, R.id.pawnScore, R.id.timer1, R.id.angry_btn3, R.id.cameraModeButton};

    private int[] introTextIds = {R.string.intro_unlock, R.string.intro_diamond, R.string.intro_clock, R.string.intro_camera, R.string.intro_toggle_button};
    private int[] introTitleIds = {R.string.intro_title_unlock, R.string.intro_title_diamond, R.string.intro_title_clock, R.string.intro_title_camera, R.string.intro_title_toggle_button};

    /**
     * Saved in onSaveInstanceState and restored in onCreate under the same key, so it survives
     * recreation.
     */
    private String description = "???";

    /**
     * index and description are set on the instance only. onSaveInstanceState keeps description
     * but not index, so an instance the system recreates has index -1 and is laid out like page 0.
     */
    public static TutorialFragment newInstance(int index, String description) {

        final TutorialFragment fragment = new TutorialFragment();
        fragment.description = description;
        fragment.index = index;

        return fragment;
    }

    /**
     * Builds six lists of five TextViews, one list per statistic, where element k is that
     * statistic's row k. Ids run per list, for example textView13 to textView17 for
     * winsWhiteViews, and gold and silver alternate from textView33 to textView42. Each call
     * replaces the lists with fresh lookups in rootView.
     */
    private void createViewLists() {
        winsWhiteViews = new ArrayList<TextView>(5);
        winsBlackViews = new ArrayList<TextView>(5);
        hintsWhiteViews = new ArrayList<TextView>(5);
        hintsBlackViews = new ArrayList<TextView>(5);
        goldAwardViews = new ArrayList<TextView>(5);
        silverAwardViews = new ArrayList<TextView>(5);
        winsWhiteViews.add(0, (TextView) rootView.findViewById(R.id.textView13));
        hintsWhiteViews.add(0, (TextView) rootView.findViewById(R.id.textView18));
        winsBlackViews.add(0, (TextView) rootView.findViewById(R.id.textView23));
        hintsBlackViews.add(0, (TextView) rootView.findViewById(R.id.textView28));
        goldAwardViews.add(0, (TextView) rootView.findViewById(R.id.textView33));
        silverAwardViews.add(0, (TextView) rootView.findViewById(R.id.textView34));
        winsWhiteViews.add(1, (TextView) rootView.findViewById(R.id.textView14));
        hintsWhiteViews.add(1, (TextView) rootView.findViewById(R.id.textView19));
        winsBlackViews.add(1, (TextView) rootView.findViewById(R.id.textView24));
        hintsBlackViews.add(1, (TextView) rootView.findViewById(R.id.textView29));
        goldAwardViews.add(1, (TextView) rootView.findViewById(R.id.textView35));
        silverAwardViews.add(1, (TextView) rootView.findViewById(R.id.textView36));
        winsWhiteViews.add(2, (TextView) rootView.findViewById(R.id.textView15));
        hintsWhiteViews.add(2, (TextView) rootView.findViewById(R.id.textView20));
        winsBlackViews.add(2, (TextView) rootView.findViewById(R.id.textView25));
        hintsBlackViews.add(2, (TextView) rootView.findViewById(R.id.textView30));
        goldAwardViews.add(2, (TextView) rootView.findViewById(R.id.textView37));
        silverAwardViews.add(2, (TextView) rootView.findViewById(R.id.textView38));
        winsWhiteViews.add(3, (TextView) rootView.findViewById(R.id.textView16));
        hintsWhiteViews.add(3, (TextView) rootView.findViewById(R.id.textView21));
        winsBlackViews.add(3, (TextView) rootView.findViewById(R.id.textView26));
        hintsBlackViews.add(3, (TextView) rootView.findViewById(R.id.textView31));
        goldAwardViews.add(3, (TextView) rootView.findViewById(R.id.textView39));
        silverAwardViews.add(3, (TextView) rootView.findViewById(R.id.textView40));
        winsWhiteViews.add(4, (TextView) rootView.findViewById(R.id.textView17));
        hintsWhiteViews.add(4, (TextView) rootView.findViewById(R.id.textView22));
        winsBlackViews.add(4, (TextView) rootView.findViewById(R.id.textView27));
        hintsBlackViews.add(4, (TextView) rootView.findViewById(R.id.textView32));
        goldAwardViews.add(4, (TextView) rootView.findViewById(R.id.textView41));
        silverAwardViews.add(4, (TextView) rootView.findViewById(R.id.textView42));
    }

    /**
     * index selects the entry in the three id arrays, so it must be 0 to 4. The target view is
     * looked up in this page's rootView. The host activity must implement TutorialHost, which
     * receives the tutorial's events, or the cast throws.
     */
    public void showTutorialStep(int index) {

        TutorialHost host = (TutorialHost) getActivity();


        tutorial = new TutorialBuilder(getActivity())
                .setTarget(new TutorialTarget(rootView.findViewById(overlayViewIds[index])))
                .setTitle(getResources().getString(introTitleIds[index]))
                .setText(getResources().getString(introTextIds[index]))
                .setEventListener(host)
                .hideOnTouchOutside().build();
    }

    public void showStats(boolean show) {
        if (show) {

            statsLayout.setVisibility(View.VISIBLE);

            createViewLists(); // May already be created

            // Values are read as strings, so they must be stored as strings.
            SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("Statistics", Context.MODE_PRIVATE);

            // Level i fills row 4 - i, so level 0 lands in the last row and level 4 in the first.
            // A missing key shows "-" for wins and hints and "0" for awards.
            for (int i = 0; i < 5; i++) {
                ((TextView) winsWhiteViews.get(4 - i)).setText(prefs.getString("wins_white_lvl_" + i, "-"));
                ((TextView) hintsWhiteViews.get(4 - i)).setText(prefs.getString("hints_white_lvl_" + i, "-"));
                ((TextView) hintsBlackViews.get(4 - i)).setText(prefs.getString("hints_black_lvl_" + i, "-"));
                ((TextView) winsBlackViews.get(4 - i)).setText(prefs.getString("wins_black_lvl_" + i, "-"));
                ((TextView) goldAwardViews.get(4 - i)).setText(prefs.getString("gold_awards_lvl_" + i, "0"));
                ((TextView) silverAwardViews.get(4 - i)).setText(prefs.getString("silver_awards_lvl_" + i, "0"));
            }

        } else {

            statsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey("TestFragment:Content")) {
            description = savedInstanceState.getString("TestFragment:Content");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Activity activity = getActivity();
        // rootView is kept because showTutorialStep and showStats look views up in it later.
        rootView = inflater.inflate(R.layout.fragment_overlay, container, false);
        rootContainer = (LinearLayout) rootView.findViewById(R.id.rootContainer);
        statsLayout = (LinearLayout) rootView.findViewById(R.id.stats);
        cancelButton = (Button) rootView.findViewById(R.id.angry_btn);
        nextButton = (Button) rootView.findViewById(R.id.angry_btn2);
        okButton = (Button) rootView.findViewById(R.id.angry_btn3);
        // Pages above 0 hide all three buttons with INVISIBLE, which keeps their space in the
        // layout.
        if (index > 0) {
            cancelButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            okButton.setVisibility(View.INVISIBLE);
        } else {
            // The host activity must implement View.OnClickListener, or this cast throws
            // ClassCastException when the view is created.
            nextButton.setOnClickListener((View.OnClickListener) getActivity());
            // Cancel finishes the activity with RESULT_CANCELED and OK finishes it with RESULT_OK.
            cancelButton.setOnClickListener(new CancelClickListener2(this, activity));
            okButton.setOnClickListener(new ConfirmClickListener(this, activity));
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TestFragment:Content", description);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
