package com.lansavik.general.device;

/**
 * 总线异常
 */
public class BusException extends RuntimeException {

}
