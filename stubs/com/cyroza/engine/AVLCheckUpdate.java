// Stand-in for the antivirus engine SDK's update-check result (com.cyroza.engine): 1 = an update is offered, 0 = none, other = failed.
package com.cyroza.engine;

public class AVLCheckUpdate {
    public int engine_update;
    public int virusLib_update;
    public String engine_version;
    public String virusLib_version;
    public long engine_size;
    public long virusLib_size;
}
