// On-board Valnovia portal configuration
var config = {
    appHost: 'http://127.0.0.1:8765/valnovia',
    appName: 'entertainment'
};
