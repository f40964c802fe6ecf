// Part of the stand-in for the AVOS Cloud SDK and its server (see AVOSCloud.java).
package com.avos.avoscloud;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The server class name of an AVObject subclass (part of the AVOS Cloud stand-in, see AVOSCloud).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AVClassName {
    String value();
}
