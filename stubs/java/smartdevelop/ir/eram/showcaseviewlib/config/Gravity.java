/*
 * Stand-in for ShowcaseView (com.github.mreram:showcaseview, package smartdevelop.ir.eram.showcaseviewlib):
 * that library is not served here. Written from the calls the app makes.
 */
package smartdevelop.ir.eram.showcaseviewlib.config;

/** Where the message box goes: auto = lined up with the target; center = centred across the screen. */
public enum Gravity {
    auto, center
}
