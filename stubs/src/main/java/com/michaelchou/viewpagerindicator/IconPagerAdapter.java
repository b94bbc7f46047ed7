// Stand-in for the vendored ViewPagerIndicator (not served on Maven Central): a pager adapter that names an indicator icon per page.
package com.michaelchou.viewpagerindicator;

public interface IconPagerAdapter {
    int getIconResId(int index);

    int getCount();
}
