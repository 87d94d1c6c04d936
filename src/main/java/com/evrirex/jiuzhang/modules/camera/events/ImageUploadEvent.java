/*
 * Holds one public, mutable image URL string; nothing sets it here.
 */
package com.evrirex.jiuzhang.modules.camera.events;

public class ImageUploadEvent {

    public String imageUrl;
}
