// Stand-in for the showcase library's event listener (see Tutorial).
package unnamed;

public interface TutorialHost {
    void onShowcaseStarted(Tutorial tutorial);

    void onShowcaseEnded(Tutorial tutorial);

    void onShowcaseStepBack(Tutorial tutorial);
}
