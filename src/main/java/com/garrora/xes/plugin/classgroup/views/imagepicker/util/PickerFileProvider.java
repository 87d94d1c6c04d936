package com.garrora.xes.plugin.classgroup.views.imagepicker.util;

import androidx.core.content.FileProvider;

/**
 * The content Uris of the files the picker's camera action (and the share tool) hands to other apps: the authority
 * they ask for, "&lt;package&gt;.file.provider", beside the app's own "&lt;package&gt;.fileprovider" (a FileProvider
 * of its own, as one provider class is declared once).
 */
public class PickerFileProvider extends FileProvider {
}
