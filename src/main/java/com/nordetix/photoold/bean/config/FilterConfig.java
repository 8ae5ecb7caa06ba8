package com.nordetix.photoold.bean.config;

public class FilterConfig {
}
