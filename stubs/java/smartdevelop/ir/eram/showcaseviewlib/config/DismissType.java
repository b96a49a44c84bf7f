/*
 * Stand-in for ShowcaseView (com.github.mreram:showcaseview, package smartdevelop.ir.eram.showcaseviewlib):
 * that library is not served here. Written from the calls the app makes.
 */
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * Which tap closes the guide: outside = outside the message box; anywhere = any tap; targetView = on the
 * target view; selfView = on the message box.
 */
public enum DismissType {
    outside, anywhere, targetView, selfView
}
