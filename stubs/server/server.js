// Stand-in for the app's servers (not part of the project): the HTTP backend (login.php,
// user_block.php, add_list.php as app.network.ApiService declares them, the privacy policy and
// terms pages) and the Socket.IO signalling server, on one port of this machine (STAND_IN_PORT,
// default 8186, the address in src/main/res/values/strings.xml). State is kept in memory only.
const http = require('http');
const fs = require('fs');
const path = require('path');
const { Server } = require('socket.io');

const port = Number(process.env.STAND_IN_PORT || 8186);
const base = `http://127.0.0.1:${port}/`;
const VIDEO_COUNT = 5;

// Pairing: the first caller gets a new room and waits in it, the next one is given that room.
let waitingRoom = null;
let rooms = 0;
let users = 0;
const blocks = [];

function login() {
  const userId = String(++users);
  let roomId = waitingRoom;
  if (roomId) {
    waitingRoom = null;
  } else {
    roomId = waitingRoom = `room${++rooms}`;
  }
  return {
    user_id: userId,
    room_id: roomId,
    video_link: `${base}videos/1.mp4`,
    video_count: VIDEO_COUNT,
    stun_server: [{ url: 'stun:127.0.0.1:3478', unm: '', psw: '' }],
  };
}

const page = (title, text) => `<!DOCTYPE html><html><head><title>${title}</title></head><body><h1>${title}</h1><p>${text}</p></body></html>`;

function handle(req, res, body) {
  const url = new URL(req.url, base);
  const form = new URLSearchParams(body);
  const json = (value) => {
    res.writeHead(200, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(value));
  };
  const html = (title, text) => {
    res.writeHead(200, { 'Content-Type': 'text/html' });
    res.end(page(title, text));
  };
  switch (url.pathname) {
    case '/login.php':
      return json(login());
    case '/user_block.php':
      blocks.push({ user_id: form.get('user_id'), block_by_user: form.get('block_by_user') });
      return json({ status: true, message: 'User blocked' });
    case '/add_list.php':
      return json(JSON.parse(fs.readFileSync(path.join(__dirname, 'ads.json'), 'utf8')));
    case '/privacy.html':
      return html('Privacy policy', 'Camera and microphone are used only during a call and are not stored.');
    case '/terms.html':
      return html('Terms and conditions', 'Be respectful to the people you are connected to.');
    default:
      res.writeHead(404);
      res.end();
  }
}

const server = http.createServer((req, res) => {
  let body = '';
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => handle(req, res, body));
});

// Signalling: "create or join" a room of two; "message" goes to the other member; "bye" too, and
// the sender leaves. A waiting room that its member leaves is no longer handed out.
const io = new Server(server);
io.on('connection', (socket) => {
  const leave = () => {
    const room = socket.data.room;
    if (!room) return;
    socket.leave(room);
    socket.data.room = null;
    if (room === waitingRoom && !io.sockets.adapter.rooms.get(room)) waitingRoom = null;
  };
  socket.on('create or join', (room) => {
    const members = io.sockets.adapter.rooms.get(room);
    const count = members ? members.size : 0;
    if (count === 0) {
      socket.join(room);
      socket.data.room = room;
      socket.emit('created', room, socket.id);
    } else if (count === 1) {
      io.to(room).emit('join', room);
      socket.join(room);
      socket.data.room = room;
      socket.emit(room, room, socket.id);
    } else {
      socket.emit('full', room);
    }
  });
  socket.on('message', (message) => {
    if (socket.data.room) socket.to(socket.data.room).emit('message', message);
  });
  // Taken as it arrives (onAny), not by an event listener: the app closes the connection right
  // after "bye", and Socket.IO skips the listeners of an event once its sender has disconnected.
  socket.onAny((event, room) => {
    if (event !== 'bye') return;
    socket.to(room).emit('bye', room);
    leave();
  });
  socket.on('disconnect', leave);
});

server.listen(port, '127.0.0.1', () => console.log(`stand-in server listening on ${base}`));
