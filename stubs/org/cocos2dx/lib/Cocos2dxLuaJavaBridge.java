// Stand-in for the Cocos2d-x engine's Lua-Java bridge, which is not rebuilt here: there are no Lua
// scripts to call, so it logs what the global Lua function would receive.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + "(" + value + ")");
        return 0;
    }
}
