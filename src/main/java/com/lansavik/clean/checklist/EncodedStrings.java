/*
 * Holds four string constants in a package-private interface so classes in this package can refer
 * to them by name.
 */
package com.lansavik.clean.checklist;

interface EncodedStrings {
	String VALUE_1 = "He3g5srk9c/fxQ==";
	String VALUE_2 = "Je338fb7/+3ExNg=";
	String VALUE_3 = "Je338fb7/w==";
	String VALUE_4 = "Nef34frB4crK1Ng=";
}
