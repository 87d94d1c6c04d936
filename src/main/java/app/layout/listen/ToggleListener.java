/*
 * Callback interface that delivers a boolean on/off state through onChanged.
 */
package app.layout.listen;

public interface ToggleListener {
  void onChanged(boolean isOn);
}
