
/* Page-side dapi object: AdModel.cacheFile puts this script in place of a playable's first script
   block. Calls go to the activity's DapiBridge, added to the WebView as "nativeBridge"; the bridge
   sends its events back through dapi.broadcastEvent(name) ("ready", "viewableChange",
   "audioVolumeChange", "adResized"). */
var dapi = (function () {
    var listeners = {};
    return {
        isReady: function () { return nativeBridge.isReady(); },
        getScreenSize: function () { return JSON.parse(nativeBridge.getScreenSize()); },
        getAudioVolume: function () { return nativeBridge.getAudioVolume(); },
        isViewable: function () { return nativeBridge.isViewable(); },
        openStoreUrl: function () { nativeBridge.openStoreUrl(); },
        adIsReady: function () { nativeBridge.adIsReady(); },
        addEventListener: function (name, callback) {
            (listeners[name] = listeners[name] || []).push(callback);
        },
        removeEventListener: function (name, callback) {
            var list = listeners[name] || [];
            var i = list.indexOf(callback);
            if (i >= 0) { list.splice(i, 1); }
        },
        broadcastEvent: function (name) {
            var list = (listeners[name] || []).slice();
            for (var i = 0; i < list.length; i++) { list[i](); }
        }
    };
})();
