// Stand-in for JPTabBar (com.jpeng.jptabbar), which no registry serves: only what jbcar calls.
package com.jpeng.jptabbar.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the int[] field of the Activity holding the icons of the tabs when not selected (drawable ids). */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NorIcons {
}
