// Page side of the WebView bridge: the app calls handlers registered here, the page calls the app.
var bridgeHandlers = {};
function callNative(method, data) {
    if (!window._dsbridge) return null;
    return window._dsbridge.call(method, JSON.stringify({data: data}));
}
window._handleMessageFromNative = function (msg) {
    var args = [];
    try { args = JSON.parse(msg.data || '[]'); } catch (e) {}
    var handler = bridgeHandlers[msg.method];
    var ret = handler ? handler.apply(null, args) : null;
    if (window._dsbridge && window._dsbridge.returnValue) {
        window._dsbridge.returnValue(JSON.stringify({id: msg.callbackId, data: ret, complete: true}));
    }
};
function parseArg(arg) {
    if (typeof arg === 'string') {
        try { return JSON.parse(arg); } catch (e) { return {}; }
    }
    return arg || {};
}
function renderOptions(box, options, chosen, onPick) {
    box.innerHTML = '';
    (options || []).forEach(function (option, i) {
        var item = document.createElement('div');
        item.className = 'option' + (chosen.indexOf(i) >= 0 ? ' chosen' : '');
        item.innerHTML = String.fromCharCode(65 + i) + '. ' + (option.body || '');
        if (onPick) item.onclick = function () { onPick(i); };
        box.appendChild(item);
    });
}
