// Stand-in for the antivirus engine SDK's scan-event marker interface (com.cyroza.engine.core.scan.listener).
package com.cyroza.engine.core.scan.listener;

public interface ScanEventListener {
}
