package com.garrilix.common.bean;

/**
 * Value type of AndroidAppViewModel.appEnterBean; nothing sets or reads a field of it yet.
 */
public class AppEnterBean {
}
