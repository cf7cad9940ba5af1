package com.belravan.afp;

/**
 * Stand-in for the smartpen's platform: the printed page a pen event happened on
 */
public class PageInstance {
}
