/*
 * Qualifier, kept at runtime, marking injected values bound for the application.
 */
package com.garrorix.app.core.qualifier;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Qualifier
@Retention(RUNTIME)
public @interface ForApplication {
}
