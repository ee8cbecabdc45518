/*
 * Stand-in for libil2cpp.so, the native il2cpp runtime of the Unity game that hosts the mod. The
 * game is not rebuilt here: this library only lets ModActivity.ll()'s System.loadLibrary("il2cpp")
 * load something, as it does inside the game.
 */
int il2cpp_stand_in(void) {
    return 0;
}
