// Stand-in for contrarywind Android-PickerView's OnItemSelectedListener (not served): the wheel
// came to rest on an item chosen by the user.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
  void onItemSelected(int index);
}
