/*
 * Callable base whose params array is filled before the callable is submitted and read when call
 * runs.
 */
package com.lansavik.general.async;

import java.util.concurrent.Callable;

abstract class ParamsCallable<Params, Result> implements Callable<Result> {
	Params[] params;
}
