package com.elsanix.myframe.enums;

/**
 * 主页标签
 */
public enum EnumTAB {
	TAB1, TAB2, TAB3, TAB4, TAB5, TAB6
}
