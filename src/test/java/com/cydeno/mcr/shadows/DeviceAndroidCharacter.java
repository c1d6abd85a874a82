package com.cydeno.mcr.shadows;

import android.icu.lang.UCharacter;
import android.text.AndroidCharacter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android.text.AndroidCharacter's native getMirror as a device answers (listed in
 * robolectric.properties): the mirror image of a bidi-mirrored character, else the character
 * itself. Robolectric's host gives 0.
 */
@Implements(AndroidCharacter.class)
public class DeviceAndroidCharacter {

    @Implementation
    protected static char getMirror(char ch) {
        return (char) UCharacter.getMirror(ch);
    }
}
