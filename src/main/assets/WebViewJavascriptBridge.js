// The page side of the app's JS bridge (BridgeWebView, and the xol bridge web views), injected when a page has loaded.
// Page to app: a call is queued, then the page navigates a hidden frame to "yy://__QUEUE_MESSAGE__/"; the app runs
// WebViewJavascriptBridge._fetchQueue(), which hands the queue over as "yy://return/_fetchQueue/<JSON array>".
// App to page: the app runs WebViewJavascriptBridge._handleMessageFromNative('<JSON message>'): either the answer to a
// page call (responseId, responseData) or a call of a page handler (handlerName, data, callbackId).
// The app reads this file line by line and drops whole-line comments; the code holds no percent sign and no
// comment after code, as it runs as a javascript: URL.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var sendQueue = [];
    var handlers = {};
    var callbacks = {};
    var defaultHandler = null;
    var uniqueId = 1;
    var frame = document.createElement('iframe');
    frame.style.display = 'none';
    (document.body || document.documentElement).appendChild(frame);

    function queue(message) {
        sendQueue.push(message);
        frame.src = 'yy://__QUEUE_MESSAGE__/';
    }

    function callHandler(handlerName, data, responseCallback) {
        var message = { handlerName: handlerName, data: data };
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            callbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        queue(message);
    }

    function send(data, responseCallback) {
        callHandler(undefined, data, responseCallback);
    }

    function registerHandler(handlerName, handler) {
        handlers[handlerName] = handler;
    }

    function init(handler) {
        defaultHandler = handler;
    }

    function fetchQueue() {
        var messages = JSON.stringify(sendQueue);
        sendQueue = [];
        frame.src = 'yy://return/_fetchQueue/' + encodeURIComponent(messages);
    }

    function handleMessageFromNative(messageJSON) {
        var message = JSON.parse(messageJSON);
        if (message.responseId) {
            var callback = callbacks[message.responseId];
            if (callback) {
                delete callbacks[message.responseId];
                callback(message.responseData);
            }
            return;
        }
        var responseCallback = function () {};
        if (message.callbackId) {
            var callbackId = message.callbackId;
            responseCallback = function (responseData) {
                queue({ responseId: callbackId, responseData: responseData });
            };
        }
        var handler = message.handlerName ? handlers[message.handlerName] : defaultHandler;
        if (handler) {
            handler(message.data, responseCallback);
        } else if (window.console) {
            console.log('WebViewJavascriptBridge: no handler for ' + message.handlerName);
        }
    }

    window.WebViewJavascriptBridge = {
        init: init,
        send: send,
        registerHandler: registerHandler,
        callHandler: callHandler,
        _fetchQueue: fetchQueue,
        _handleMessageFromNative: handleMessageFromNative
    };

    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady');
    readyEvent.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(readyEvent);
})();
