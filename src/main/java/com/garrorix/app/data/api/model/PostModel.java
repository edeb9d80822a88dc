package com.garrorix.app.data.api.model;

/**
 * The reply to a write whose content the app does not read.
 */
public class PostModel {
}
