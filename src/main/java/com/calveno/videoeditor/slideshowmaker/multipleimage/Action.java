package com.calveno.videoeditor.slideshowmaker.multipleimage;

import android.app.Application;

/**
 * Application subclass with no members. It behaves exactly like the default Application.
 */
public class Action extends Application {
}
