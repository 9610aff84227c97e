package invite

import app.fetch.IxbedorResponse

/** A stream that can be played: [InviteSuccess] carries its url and the chat invite, if any. */
interface InviteResult : IxbedorResponse
