/*
 * Holds one gallery image's file path and whether it is selected.
 */
package com.calveno.videoeditor.slideshowmaker.multipleimage;

public final class GalleryImage {

    public String path;
    public boolean selected = false;

   
    public GalleryImage() {
    }
}
