// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served): an item's text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
