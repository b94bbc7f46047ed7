// Stand-in for Android-PickerView's wheelview (not served on Maven Central): an item that gives its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
